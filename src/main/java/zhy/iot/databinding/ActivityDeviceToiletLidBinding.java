/*
 * Turns the activity_device_toilet_lid layout into one object whose public final fields point at
 * its views, so callers need no findViewById calls of their own. Control runs from inflate to bind
 * to the constructor. inflate builds the view tree. bind finds each required child by id in a
 * fixed order. The constructor stores those views and copies several into second fields that hold
 * the same objects. A missing id stops bind with a NullPointerException, so an instance that bind
 * returns has no null view field.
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
 * View binding for activity_device_toilet_lid.xml: cvTempSeat, cvTempWater, cvTempWind, cvWork,
 * ivDeodorant, ivEnergy and 19 more views. e is the same view as cvWork. q is the same view as
 * sbStick. r is the same view as sbWaterPressure. u is the same view as tvStick. y is the same view
 * as tvWaterPressure. z is the same view as v1. i is the same view as ivMassagePower. j is the same
 * view as ivMassageReturn. tvStickSet is the same view as tvStick.
 */
public final class ActivityDeviceToiletLidBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it receives to LinearLayout, so the layout's top
     * element must be one or binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cvTempSeat;

    @NonNull
    public final MaterialCardView cvTempWater;

    @NonNull
    public final MaterialCardView cvTempWind;

    /**
     * Looked up under cv_work. The constructor also copies it into e, so a listener or change made
     * through either name applies to the same card.
     */
    @NonNull
    public final MaterialCardView cvWork;

    /**
     * Not a constructor parameter and never looked up by bind; its value comes only from the
     * cvWork assignment in the constructor.
     */
    @NonNull
    public final MaterialCardView e;

    /**
     * Set from ivMassagePower in the constructor; bind runs no lookup under this name.
     */
    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView ivDeodorant;

    @NonNull
    public final ImageView ivEnergy;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivMassagePower;

    @NonNull
    public final ImageView ivMassageReturn;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivWashHot;

    @NonNull
    public final ImageView ivWashPp;

    @NonNull
    public final ImageView ivWashStick;

    @NonNull
    public final ImageView ivWashWoman;

    @NonNull
    public final ImageView ivWork;

    /**
     * Set from ivMassageReturn in the constructor, with no lookup of its own in bind.
     */
    @NonNull
    public final ImageView j;

    /**
     * Has the same declared TickSeekBar type as sbStick, which the constructor copies here, so it
     * can be used as a seek bar without a cast.
     */
    @NonNull
    public final TickSeekBar q;

    @NonNull
    public final TickSeekBar r;

    @NonNull
    public final TickSeekBar sbStick;

    @NonNull
    public final TickSeekBar sbWaterPressure;

    @NonNull
    public final TextView tvDeviceState;

    @NonNull
    public final TextView tvError;

    /**
     * Three fields reach this one TextView: tvStick, u and tvStickSet are all assigned from the
     * same constructor parameter.
     */
    @NonNull
    public final TextView tvStick;

    @NonNull
    public final TextView tvStickSet;

    @NonNull
    public final TextView tvTempSeatDate;

    @NonNull
    public final TextView tvTempWaterDate;

    @NonNull
    public final TextView tvTempWindDate;

    @NonNull
    public final TextView tvWaterPressure;

    @NonNull
    public final TextView u;

    /**
     * Declared as plain View, so bind accepts any widget class under the v1 id, and callers get
     * only View methods unless they cast.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final TextView y;

    @NonNull
    public final View z;

    /**
     * Takes the root plus every looked-up view, in the same order as bind's lookups and its return
     * call; the alias fields are derived in the body, not passed in. Neighbouring parameters often
     * share a type, such as the eleven ImageViews, so swapped arguments would still compile yet
     * store views under the wrong names.
     */
    public ActivityDeviceToiletLidBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvTempSeat, @NonNull MaterialCardView cvTempWater, @NonNull MaterialCardView cvTempWind, @NonNull MaterialCardView cvWork, @NonNull ImageView ivDeodorant, @NonNull ImageView ivEnergy, @NonNull ImageView ivLight, @NonNull ImageView ivMassagePower, @NonNull ImageView ivMassageReturn, @NonNull ImageView ivStop, @NonNull ImageView ivWashHot, @NonNull ImageView ivWashPp, @NonNull ImageView ivWashStick, @NonNull ImageView ivWashWoman, @NonNull ImageView ivWork, @NonNull TickSeekBar sbStick, @NonNull TickSeekBar sbWaterPressure, @NonNull TextView tvDeviceState, @NonNull TextView tvError, @NonNull TextView tvStick, @NonNull TextView tvTempSeatDate, @NonNull TextView tvTempWaterDate, @NonNull TextView tvTempWindDate, @NonNull TextView tvWaterPressure, @NonNull View v1) {
        this.rootView = rootView;
        this.cvTempSeat = cvTempSeat;
        this.cvTempWater = cvTempWater;
        this.cvTempWind = cvTempWind;
        this.cvWork = cvWork;
        this.ivDeodorant = ivDeodorant;
        this.ivEnergy = ivEnergy;
        this.ivLight = ivLight;
        this.ivMassagePower = ivMassagePower;
        this.ivMassageReturn = ivMassageReturn;
        this.ivStop = ivStop;
        this.ivWashHot = ivWashHot;
        this.ivWashPp = ivWashPp;
        this.ivWashStick = ivWashStick;
        this.ivWashWoman = ivWashWoman;
        this.ivWork = ivWork;
        this.sbStick = sbStick;
        this.sbWaterPressure = sbWaterPressure;
        this.tvDeviceState = tvDeviceState;
        this.tvError = tvError;
        this.tvStick = tvStick;
        this.tvTempSeatDate = tvTempSeatDate;
        this.tvTempWaterDate = tvTempWaterDate;
        this.tvTempWindDate = tvTempWindDate;
        this.tvWaterPressure = tvWaterPressure;
        this.v1 = v1;
        // The alias assignments read only parameters, never other fields, so their order relative
        // to the assignments above does not matter.
        this.e = cvWork;
        this.q = sbStick;
        this.r = sbWaterPressure;
        this.u = tvStick;
        this.y = tvWaterPressure;
        this.z = v1;
        this.i = ivMassagePower;
        this.j = ivMassageReturn;
        // Repeats the tvStick value already copied into u, so three names share that view.
        this.tvStickSet = tvStick;
    }

    /**
     * Returns the LinearLayout stored by the constructor, narrowing the View return type declared
     * by ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach, so the root gets no
     * layout params from a parent until a caller adds it somewhere.
     */
    @NonNull
    public static ActivityDeviceToiletLidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceToiletLidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the parent only supplies
        // layout params here. Inflating with attach on would return the parent, and bind would
        // then search the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_device_toilet_lid, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already built tree of this layout. rootView must be the layout root itself,
     * since the lookups search below it and the final cast applies to it.
     */
    @NonNull
    public static ActivityDeviceToiletLidBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The labeled block gives every failed lookup one exit: break skips the return and falls
        // through to the throw after the block, while success returns from inside it.
        missingId: {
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
            id = R.id.cv_work;
            MaterialCardView cvWork = ViewBindings.findChildViewById(rootView, id);
            if (cvWork == null) {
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
            // Example: if iv_light and tv_error are both absent, the break here fires with id
            // still R.id.iv_light, and tv_error is never looked up.
            id = R.id.iv_light;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }
            id = R.id.iv_massage_power;
            ImageView ivMassagePower = ViewBindings.findChildViewById(rootView, id);
            if (ivMassagePower == null) {
                break missingId;
            }
            id = R.id.iv_massage_return;
            ImageView ivMassageReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivMassageReturn == null) {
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
            id = R.id.sb_stick;
            // findChildViewById is generic, so the cast to TickSeekBar happens at this assignment.
            // A view of another class under sb_stick throws ClassCastException here rather than
            // the missing-view message.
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
            id = R.id.tv_stick;
            TextView tvStick = ViewBindings.findChildViewById(rootView, id);
            if (tvStick == null) {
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
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Reached only after every lookup passed; the LinearLayout cast can still fail with
            // ClassCastException if the root is some other view class.
            return new ActivityDeviceToiletLidBinding((LinearLayout) rootView, cvTempSeat, cvTempWater, cvTempWind, cvWork, ivDeodorant, ivEnergy, ivLight, ivMassagePower, ivMassageReturn, ivStop, ivWashHot, ivWashPp, ivWashStick, ivWashWoman, ivWork, sbStick, sbWaterPressure, tvDeviceState, tvError, tvStick, tvTempSeatDate, tvTempWaterDate, tvTempWindDate, tvWaterPressure, v1);
        }
        // getResourceName turns the int id back into its package:type/name text for the message.
        // An id unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
