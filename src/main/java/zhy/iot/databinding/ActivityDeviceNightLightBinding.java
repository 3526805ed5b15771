/*
 * Resolves the 29 views of the activity_device_night_light layout into one binding object rooted
 * at a LinearLayout. These include five MaterialCardViews, two TickSeekBar sliders, a preset
 * RecyclerView and several TextViews. The inflate overloads inflate the layout and pass the root
 * to bind, which looks up each id in a fixed order and throws naming the first one missing. The
 * constructor then fills eight more fields that reuse already found views under second names, so
 * 37 view fields refer to 29 objects.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_night_light.xml: checkSwitch, cvCloseTime, cvLightTime, cvModel,
 * cvOpenTime, cvTime and 23 more views. y is the same view as tvLightData. x is the same view as
 * tvLightCwData. l is the same view as nv. switchButton is the same view as checkSwitch.
 * tvStartTime is the same view as tvOpenTimeDate. tvEndTime is the same view as tvCloseTimeDate.
 * tvDelay is the same view as tvLightTimeDate. tvMode is the same view as tvModelDate.
 */
public final class ActivityDeviceNightLightBinding implements ViewBinding {
    /**
     * Held as a LinearLayout because bind casts the root to this type, so the layout's top element
     * must stay a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvCloseTime;

    @NonNull
    public final MaterialCardView cvLightTime;

    @NonNull
    public final MaterialCardView cvModel;

    @NonNull
    public final MaterialCardView cvOpenTime;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final ImageView ivLightCwStrong;

    @NonNull
    public final ImageView ivLightCwWeak;

    @NonNull
    public final ImageView ivLightStrong;

    @NonNull
    public final ImageView ivLightWeak;

    /**
     * Set from nv in the constructor and never looked up, so it is the same View instance as nv.
     */
    @NonNull
    public final View l;

    /**
     * Typed only as View; callers must cast to reach anything more specific.
     */
    @NonNull
    public final View nv;

    @NonNull
    public final RelativeLayout rlPreset;

    @NonNull
    public final RecyclerView rvPresetData;

    /**
     * sbLight and sbLightCw come from separate lookups of sb_light and sb_light_cw, and neither
     * one has a second name.
     */
    @NonNull
    public final TickSeekBar sbLight;

    @NonNull
    public final TickSeekBar sbLightCw;

    /**
     * siCw1 to siCw5 are five separate required lookups typed as plain View. Any one of them
     * missing aborts bind.
     */
    @NonNull
    public final View siCw1;

    @NonNull
    public final View siCw2;

    @NonNull
    public final View siCw3;

    @NonNull
    public final View siCw4;

    @NonNull
    public final View siCw5;

    /**
     * Holds the checkSwitch object. A click listener set through one name replaces a listener set
     * through the other, because there is only one view.
     */
    @NonNull
    public final ImageView switchButton;

    @NonNull
    public final TextView tvBodyInductionData;

    @NonNull
    public final TextView tvCloseTimeDate;

    /**
     * tvStartTime, tvEndTime, tvDelay and tvMode are each filled from a looked-up TextView. Text
     * written through either name shows in the same on-screen view.
     */
    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvLightCwData;

    @NonNull
    public final TextView tvLightData;

    @NonNull
    public final TextView tvLightInductionData;

    @NonNull
    public final TextView tvLightTimeDate;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvModelDate;

    @NonNull
    public final TextView tvOpenTimeDate;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView x;

    @NonNull
    public final TextView y;

    /**
     * Takes the root plus the 29 found views in bind's lookup order. The aliases have no
     * parameters and are derived at the end. Adding an alias needs only a field and an assignment.
     * Adding a view needs a field, a parameter and a matching positional argument in bind.
     */
    public ActivityDeviceNightLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvCloseTime, @NonNull MaterialCardView cvLightTime, @NonNull MaterialCardView cvModel, @NonNull MaterialCardView cvOpenTime, @NonNull MaterialCardView cvTime, @NonNull ImageView ivLightCwStrong, @NonNull ImageView ivLightCwWeak, @NonNull ImageView ivLightStrong, @NonNull ImageView ivLightWeak, @NonNull View nv, @NonNull RelativeLayout rlPreset, @NonNull RecyclerView rvPresetData, @NonNull TickSeekBar sbLight, @NonNull TickSeekBar sbLightCw, @NonNull View siCw1, @NonNull View siCw2, @NonNull View siCw3, @NonNull View siCw4, @NonNull View siCw5, @NonNull TextView tvBodyInductionData, @NonNull TextView tvCloseTimeDate, @NonNull TextView tvLightCwData, @NonNull TextView tvLightData, @NonNull TextView tvLightInductionData, @NonNull TextView tvLightTimeDate, @NonNull TextView tvModelDate, @NonNull TextView tvOpenTimeDate, @NonNull TextView tvStateData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvCloseTime = cvCloseTime;
        this.cvLightTime = cvLightTime;
        this.cvModel = cvModel;
        this.cvOpenTime = cvOpenTime;
        this.cvTime = cvTime;
        this.ivLightCwStrong = ivLightCwStrong;
        this.ivLightCwWeak = ivLightCwWeak;
        this.ivLightStrong = ivLightStrong;
        this.ivLightWeak = ivLightWeak;
        this.nv = nv;
        this.rlPreset = rlPreset;
        this.rvPresetData = rvPresetData;
        this.sbLight = sbLight;
        this.sbLightCw = sbLightCw;
        this.siCw1 = siCw1;
        this.siCw2 = siCw2;
        this.siCw3 = siCw3;
        this.siCw4 = siCw4;
        this.siCw5 = siCw5;
        this.tvBodyInductionData = tvBodyInductionData;
        this.tvCloseTimeDate = tvCloseTimeDate;
        this.tvLightCwData = tvLightCwData;
        this.tvLightData = tvLightData;
        this.tvLightInductionData = tvLightInductionData;
        this.tvLightTimeDate = tvLightTimeDate;
        this.tvModelDate = tvModelDate;
        this.tvOpenTimeDate = tvOpenTimeDate;
        this.tvStateData = tvStateData;
        // The eight assignments from here copy references and create no views. Each alias and its
        // source are one object, so comparing them with == gives true.
        this.y = tvLightData;
        this.x = tvLightCwData;
        this.l = nv;
        this.switchButton = checkSwitch;
        this.tvStartTime = tvOpenTimeDate;
        this.tvEndTime = tvCloseTimeDate;
        this.tvDelay = tvLightTimeDate;
        this.tvMode = tvModelDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceNightLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceNightLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_device_night_light, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The one-argument inflate passes false and so never
            // reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceNightLightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The lookups follow the constructor's parameter order, and the first null ends the
            // block. For example, if both cv_model and tv_state_data are absent, the message names
            // cv_model because it is checked twenty ids earlier.
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_close_time;
            // Each assignment casts the found view to the declared type. A view of another class
            // under this id throws ClassCastException instead of going to the missing-view path.
            MaterialCardView cvCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (cvCloseTime == null) {
                break missingId;
            }
            id = R.id.cv_light_time;
            MaterialCardView cvLightTime = ViewBindings.findChildViewById(rootView, id);
            if (cvLightTime == null) {
                break missingId;
            }
            id = R.id.cv_model;
            MaterialCardView cvModel = ViewBindings.findChildViewById(rootView, id);
            if (cvModel == null) {
                break missingId;
            }
            id = R.id.cv_open_time;
            MaterialCardView cvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (cvOpenTime == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.iv_light_cw_strong;
            ImageView ivLightCwStrong = ViewBindings.findChildViewById(rootView, id);
            if (ivLightCwStrong == null) {
                break missingId;
            }
            id = R.id.iv_light_cw_weak;
            ImageView ivLightCwWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivLightCwWeak == null) {
                break missingId;
            }
            id = R.id.iv_light_strong;
            ImageView ivLightStrong = ViewBindings.findChildViewById(rootView, id);
            if (ivLightStrong == null) {
                break missingId;
            }
            id = R.id.iv_light_weak;
            ImageView ivLightWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivLightWeak == null) {
                break missingId;
            }
            id = R.id.nv;
            View nv = ViewBindings.findChildViewById(rootView, id);
            if (nv == null) {
                break missingId;
            }
            id = R.id.rl_preset;
            RelativeLayout rlPreset = ViewBindings.findChildViewById(rootView, id);
            if (rlPreset == null) {
                break missingId;
            }
            id = R.id.rv_preset_data;
            RecyclerView rvPresetData = ViewBindings.findChildViewById(rootView, id);
            if (rvPresetData == null) {
                break missingId;
            }
            id = R.id.sb_light;
            // TickSeekBar is a third-party class, so the layout must declare that exact widget
            // under sb_light for this assignment to succeed.
            TickSeekBar sbLight = ViewBindings.findChildViewById(rootView, id);
            if (sbLight == null) {
                break missingId;
            }
            id = R.id.sb_light_cw;
            TickSeekBar sbLightCw = ViewBindings.findChildViewById(rootView, id);
            if (sbLightCw == null) {
                break missingId;
            }
            id = R.id.si_cw1;
            View siCw1 = ViewBindings.findChildViewById(rootView, id);
            if (siCw1 == null) {
                break missingId;
            }
            id = R.id.si_cw2;
            View siCw2 = ViewBindings.findChildViewById(rootView, id);
            if (siCw2 == null) {
                break missingId;
            }
            id = R.id.si_cw3;
            View siCw3 = ViewBindings.findChildViewById(rootView, id);
            if (siCw3 == null) {
                break missingId;
            }
            id = R.id.si_cw4;
            View siCw4 = ViewBindings.findChildViewById(rootView, id);
            if (siCw4 == null) {
                break missingId;
            }
            id = R.id.si_cw5;
            View siCw5 = ViewBindings.findChildViewById(rootView, id);
            if (siCw5 == null) {
                break missingId;
            }
            id = R.id.tv_body_induction_data;
            TextView tvBodyInductionData = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyInductionData == null) {
                break missingId;
            }
            id = R.id.tv_close_time_date;
            TextView tvCloseTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_light_cw_data;
            TextView tvLightCwData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightCwData == null) {
                break missingId;
            }
            id = R.id.tv_light_data;
            TextView tvLightData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightData == null) {
                break missingId;
            }
            id = R.id.tv_light_induction_data;
            TextView tvLightInductionData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightInductionData == null) {
                break missingId;
            }
            id = R.id.tv_light_time_date;
            TextView tvLightTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLightTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_model_date;
            TextView tvModelDate = ViewBindings.findChildViewById(rootView, id);
            if (tvModelDate == null) {
                break missingId;
            }
            id = R.id.tv_open_time_date;
            TextView tvOpenTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // All 29 lookups have succeeded to get here. The cast to LinearLayout throws
            // ClassCastException if the root element is of another class.
            return new ActivityDeviceNightLightBinding((LinearLayout) rootView, checkSwitch, cvCloseTime, cvLightTime, cvModel, cvOpenTime, cvTime, ivLightCwStrong, ivLightCwWeak, ivLightStrong, ivLightWeak, nv, rlPreset, rvPresetData, sbLight, sbLightCw, siCw1, siCw2, siCw3, siCw4, siCw5, tvBodyInductionData, tvCloseTimeDate, tvLightCwData, tvLightData, tvLightInductionData, tvLightTimeDate, tvModelDate, tvOpenTimeDate, tvStateData);
        }
        // This is reached only via break, so id still holds the last id assigned: the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
