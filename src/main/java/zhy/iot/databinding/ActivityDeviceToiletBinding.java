/*
 * Binds the thirty-seven required views of the activity_device_toilet layout into final fields:
 * five cards, twenty-one images, two tick seek bars, eight text views and one plain View. The
 * static inflate methods inflate the layout and pass the root to bind. bind looks each id up in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Only when
 * every lookup succeeds does bind call the constructor, which stores the views and then fills five
 * alias fields from four of them. The instance holds no state beyond these references.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_toilet.xml: cvTempBody, cvTempSeat, cvTempWater, cvTempWind,
 * cvWork, ivAutoBubble and 31 more views. expandablePanel is the same view as cvWork.
 * expandedContent is the same view as v1. ivFunction60 is the same view as ivMassagePower.
 * ivFunction61 is the same view as ivMassageReturn. tvStickSet is the same view as tvStick.
 */
public final class ActivityDeviceToiletBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the root view to LinearLayout, so any other root
     * type fails there before this field is set.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * cvTempBody through cvWork are the five MaterialCardView lookups, done first in bind.
     */
    @NonNull
    public final MaterialCardView cvTempBody;

    @NonNull
    public final MaterialCardView cvTempSeat;

    @NonNull
    public final MaterialCardView cvTempWater;

    @NonNull
    public final MaterialCardView cvTempWind;

    @NonNull
    public final MaterialCardView cvWork;

    /**
     * Has no lookup of its own; the constructor fills it with the cvWork argument, so it and
     * cvWork are one card.
     */
    @NonNull
    public final MaterialCardView expandablePanel;

    /**
     * Typed as plain View because it is filled from v1, which bind finds as a plain View.
     */
    @NonNull
    public final View expandedContent;

    /**
     * The twenty-one ImageView fields from here to ivWork are all looked up in bind; ivFunction60
     * and ivFunction61 are not, being copies of two of them.
     */
    @NonNull
    public final ImageView ivAutoBubble;

    @NonNull
    public final ImageView ivAutoFlush;

    @NonNull
    public final ImageView ivAutoOpen;

    @NonNull
    public final ImageView ivAutoTemp;

    @NonNull
    public final ImageView ivControlWater;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivDeodorant;

    @NonNull
    public final ImageView ivEnergy;

    /**
     * Filled from ivMassagePower; changing either field's image changes the same view.
     */
    @NonNull
    public final ImageView ivFunction60;

    /**
     * Filled from ivMassageReturn in the constructor, not by a lookup.
     */
    @NonNull
    public final ImageView ivFunction61;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivMassageBubble;

    @NonNull
    public final ImageView ivMassagePower;

    @NonNull
    public final ImageView ivMassageReturn;

    @NonNull
    public final ImageView ivSeat;

    @NonNull
    public final ImageView ivSitDamp;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivWashHot;

    @NonNull
    public final ImageView ivWashPp;

    @NonNull
    public final ImageView ivWashStick;

    @NonNull
    public final ImageView ivWashTong;

    @NonNull
    public final ImageView ivWashWoman;

    @NonNull
    public final ImageView ivWork;

    /**
     * sbStick and sbWaterPressure are the two TickSeekBar lookups, done after the image views.
     */
    @NonNull
    public final TickSeekBar sbStick;

    @NonNull
    public final TickSeekBar sbWaterPressure;

    @NonNull
    public final TextView tvDeviceState;

    @NonNull
    public final TextView tvError;

    /**
     * Also reachable as tvStickSet, which the constructor fills from this same argument.
     */
    @NonNull
    public final TextView tvStick;

    /**
     * Has no lookup; it holds the tvStick reference.
     */
    @NonNull
    public final TextView tvStickSet;

    /**
     * The four temperature text views are looked up in body, seat, water, wind order, matching the
     * order of the four cards.
     */
    @NonNull
    public final TextView tvTempBodyDate;

    @NonNull
    public final TextView tvTempSeatDate;

    @NonNull
    public final TextView tvTempWaterDate;

    @NonNull
    public final TextView tvTempWindDate;

    @NonNull
    public final TextView tvWaterPressure;

    /**
     * The last view bind looks up; it also backs expandedContent.
     */
    @NonNull
    public final View v1;

    /**
     * Takes the thirty-seven distinct views in bind's lookup order; the five alias fields are not
     * parameters and are derived from them at the end.
     */
    public ActivityDeviceToiletBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvTempBody, @NonNull MaterialCardView cvTempSeat, @NonNull MaterialCardView cvTempWater, @NonNull MaterialCardView cvTempWind, @NonNull MaterialCardView cvWork, @NonNull ImageView ivAutoBubble, @NonNull ImageView ivAutoFlush, @NonNull ImageView ivAutoOpen, @NonNull ImageView ivAutoTemp, @NonNull ImageView ivControlWater, @NonNull ImageView ivCover, @NonNull ImageView ivDeodorant, @NonNull ImageView ivEnergy, @NonNull ImageView ivLight, @NonNull ImageView ivMassageBubble, @NonNull ImageView ivMassagePower, @NonNull ImageView ivMassageReturn, @NonNull ImageView ivSeat, @NonNull ImageView ivSitDamp, @NonNull ImageView ivStop, @NonNull ImageView ivWashHot, @NonNull ImageView ivWashPp, @NonNull ImageView ivWashStick, @NonNull ImageView ivWashTong, @NonNull ImageView ivWashWoman, @NonNull ImageView ivWork, @NonNull TickSeekBar sbStick, @NonNull TickSeekBar sbWaterPressure, @NonNull TextView tvDeviceState, @NonNull TextView tvError, @NonNull TextView tvStick, @NonNull TextView tvTempBodyDate, @NonNull TextView tvTempSeatDate, @NonNull TextView tvTempWaterDate, @NonNull TextView tvTempWindDate, @NonNull TextView tvWaterPressure, @NonNull View v1) {
        this.rootView = rootView;
        this.cvTempBody = cvTempBody;
        this.cvTempSeat = cvTempSeat;
        this.cvTempWater = cvTempWater;
        this.cvTempWind = cvTempWind;
        this.cvWork = cvWork;
        this.ivAutoBubble = ivAutoBubble;
        this.ivAutoFlush = ivAutoFlush;
        this.ivAutoOpen = ivAutoOpen;
        this.ivAutoTemp = ivAutoTemp;
        this.ivControlWater = ivControlWater;
        this.ivCover = ivCover;
        this.ivDeodorant = ivDeodorant;
        this.ivEnergy = ivEnergy;
        this.ivLight = ivLight;
        this.ivMassageBubble = ivMassageBubble;
        this.ivMassagePower = ivMassagePower;
        this.ivMassageReturn = ivMassageReturn;
        this.ivSeat = ivSeat;
        this.ivSitDamp = ivSitDamp;
        this.ivStop = ivStop;
        this.ivWashHot = ivWashHot;
        this.ivWashPp = ivWashPp;
        this.ivWashStick = ivWashStick;
        this.ivWashTong = ivWashTong;
        this.ivWashWoman = ivWashWoman;
        this.ivWork = ivWork;
        this.sbStick = sbStick;
        this.sbWaterPressure = sbWaterPressure;
        this.tvDeviceState = tvDeviceState;
        this.tvError = tvError;
        this.tvStick = tvStick;
        this.tvTempBodyDate = tvTempBodyDate;
        this.tvTempSeatDate = tvTempSeatDate;
        this.tvTempWaterDate = tvTempWaterDate;
        this.tvTempWindDate = tvTempWindDate;
        this.tvWaterPressure = tvWaterPressure;
        this.v1 = v1;
        // Alias assignments read parameters, not fields, so they give the same result wherever
        // they sit in the constructor.
        this.expandablePanel = cvWork;
        this.expandedContent = v1;
        // Two different sources are used here, so ivFunction60 and ivFunction61 never refer to the
        // same view as each other.
        this.ivFunction60 = ivMassagePower;
        this.ivFunction61 = ivMassageReturn;
        // After this line all forty-two view fields are set, and they refer to thirty-seven
        // distinct views.
        this.tvStickSet = tvStick;
    }

    /**
     * For an instance built by bind this is the view passed to bind, after its cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static ActivityDeviceToiletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceToiletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the layout root itself is returned and can be
        // given to bind; attaching is done below.
        View root = inflater.inflate(R.layout.activity_device_toilet, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Each lookup sets id first, so at any break id names the view that was not found.
     */
    @NonNull
    public static ActivityDeviceToiletBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Leaving this block by a break is the only way to reach the throw; a normal pass ends in
        // the return inside it.
        missingId: {
            // Lookups follow the constructor's order; if cv_temp_wind is missing, the first three
            // cards are found, id holds R.id.cv_temp_wind, and the other thirty-three lookups are
            // skipped.
            id = R.id.cv_temp_body;
            MaterialCardView cvTempBody = ViewBindings.findChildViewById(rootView, id);
            if (cvTempBody == null) {
                break missingId;
            }
            id = R.id.cv_temp_seat;
            MaterialCardView cvTempSeat = ViewBindings.findChildViewById(rootView, id);
            if (cvTempSeat == null) {
                break missingId;
            }
            id = R.id.cv_temp_water;
            MaterialCardView cvTempWater = ViewBindings.findChildViewById(rootView, id);
            if (cvTempWater == null) {
                break missingId;
            }
            id = R.id.cv_temp_wind;
            MaterialCardView cvTempWind = ViewBindings.findChildViewById(rootView, id);
            if (cvTempWind == null) {
                break missingId;
            }
            // This card becomes both cvWork and expandablePanel, so its absence fails the binding
            // for both names.
            id = R.id.cv_work;
            MaterialCardView cvWork = ViewBindings.findChildViewById(rootView, id);
            if (cvWork == null) {
                break missingId;
            }
            id = R.id.iv_auto_bubble;
            ImageView ivAutoBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoBubble == null) {
                break missingId;
            }
            id = R.id.iv_auto_flush;
            ImageView ivAutoFlush = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoFlush == null) {
                break missingId;
            }
            id = R.id.iv_auto_open;
            ImageView ivAutoOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoOpen == null) {
                break missingId;
            }
            id = R.id.iv_auto_temp;
            ImageView ivAutoTemp = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoTemp == null) {
                break missingId;
            }
            id = R.id.iv_control_water;
            ImageView ivControlWater = ViewBindings.findChildViewById(rootView, id);
            if (ivControlWater == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_deodorant;
            ImageView ivDeodorant = ViewBindings.findChildViewById(rootView, id);
            if (ivDeodorant == null) {
                break missingId;
            }
            id = R.id.iv_energy;
            ImageView ivEnergy = ViewBindings.findChildViewById(rootView, id);
            if (ivEnergy == null) {
                break missingId;
            }
            id = R.id.iv_light;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }
            id = R.id.iv_massage_bubble;
            ImageView ivMassageBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivMassageBubble == null) {
                break missingId;
            }
            // Found once but later stored in two fields, ivMassagePower and ivFunction60.
            id = R.id.iv_massage_power;
            ImageView ivMassagePower = ViewBindings.findChildViewById(rootView, id);
            if (ivMassagePower == null) {
                break missingId;
            }
            // Found once but later stored in two fields, ivMassageReturn and ivFunction61.
            id = R.id.iv_massage_return;
            ImageView ivMassageReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivMassageReturn == null) {
                break missingId;
            }
            id = R.id.iv_seat;
            ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
            if (ivSeat == null) {
                break missingId;
            }
            id = R.id.iv_sit_damp;
            ImageView ivSitDamp = ViewBindings.findChildViewById(rootView, id);
            if (ivSitDamp == null) {
                break missingId;
            }
            id = R.id.iv_stop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }
            id = R.id.iv_wash_hot;
            ImageView ivWashHot = ViewBindings.findChildViewById(rootView, id);
            if (ivWashHot == null) {
                break missingId;
            }
            id = R.id.iv_wash_pp;
            ImageView ivWashPp = ViewBindings.findChildViewById(rootView, id);
            if (ivWashPp == null) {
                break missingId;
            }
            id = R.id.iv_wash_stick;
            ImageView ivWashStick = ViewBindings.findChildViewById(rootView, id);
            if (ivWashStick == null) {
                break missingId;
            }
            id = R.id.iv_wash_tong;
            ImageView ivWashTong = ViewBindings.findChildViewById(rootView, id);
            if (ivWashTong == null) {
                break missingId;
            }
            id = R.id.iv_wash_woman;
            ImageView ivWashWoman = ViewBindings.findChildViewById(rootView, id);
            if (ivWashWoman == null) {
                break missingId;
            }
            id = R.id.iv_work;
            ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
            if (ivWork == null) {
                break missingId;
            }
            // Typed lookup: the view found under sb_stick is assigned to a TickSeekBar variable.
            id = R.id.sb_stick;
            TickSeekBar sbStick = ViewBindings.findChildViewById(rootView, id);
            if (sbStick == null) {
                break missingId;
            }
            id = R.id.sb_water_pressure;
            TickSeekBar sbWaterPressure = ViewBindings.findChildViewById(rootView, id);
            if (sbWaterPressure == null) {
                break missingId;
            }
            id = R.id.tv_device_state;
            TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceState == null) {
                break missingId;
            }
            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }
            // Backs both tvStick and tvStickSet.
            id = R.id.tv_stick;
            TextView tvStick = ViewBindings.findChildViewById(rootView, id);
            if (tvStick == null) {
                break missingId;
            }
            id = R.id.tv_temp_body_date;
            TextView tvTempBodyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTempBodyDate == null) {
                break missingId;
            }
            id = R.id.tv_temp_seat_date;
            TextView tvTempSeatDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTempSeatDate == null) {
                break missingId;
            }
            id = R.id.tv_temp_water_date;
            TextView tvTempWaterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTempWaterDate == null) {
                break missingId;
            }
            id = R.id.tv_temp_wind_date;
            TextView tvTempWindDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTempWindDate == null) {
                break missingId;
            }
            id = R.id.tv_water_pressure;
            TextView tvWaterPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterPressure == null) {
                break missingId;
            }
            // Last lookup; it returns a plain View, so any view type with this id satisfies it.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Reached only when all thirty-seven lookups returned non-null; the cast requires the
            // layout root to be a LinearLayout.
            return new ActivityDeviceToiletBinding((LinearLayout) rootView, cvTempBody, cvTempSeat, cvTempWater, cvTempWind, cvWork, ivAutoBubble, ivAutoFlush, ivAutoOpen, ivAutoTemp, ivControlWater, ivCover, ivDeodorant, ivEnergy, ivLight, ivMassageBubble, ivMassagePower, ivMassageReturn, ivSeat, ivSitDamp, ivStop, ivWashHot, ivWashPp, ivWashStick, ivWashTong, ivWashWoman, ivWork, sbStick, sbWaterPressure, tvDeviceState, tvError, tvStick, tvTempBodyDate, tvTempSeatDate, tvTempWaterDate, tvTempWindDate, tvWaterPressure, v1);
        }
        // Converts the id left by the failed lookup into its full resource name, of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and bind declare no exception; in the
        // cv_temp_wind case the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
