/*
 * Binds the activity_device_kettle layout: it looks up each required child view once and keeps it
 * in a public final field for the screen's code. inflate creates the view tree and delegates to
 * bind. bind tries the ids one after another and stops at the first one it cannot find. The
 * constructor runs only when all 24 lookups succeed, so a caller never receives a partly filled
 * binding. No field shares its object with another.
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
 * View binding for activity_device_kettle.xml: checkSwitch, cvAppointment, cvBoil, cvFire,
 * cvKeep, ivCustom and 18 more views.
 */
public final class ActivityDeviceKettleBinding implements ViewBinding {
    /**
     * The same object passed to bind as rootView, narrowed to LinearLayout; getRoot hands it back.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvAppointment;

    @NonNull
    public final MaterialCardView cvBoil;

    @NonNull
    public final MaterialCardView cvFire;

    @NonNull
    public final MaterialCardView cvKeep;

    @NonNull
    public final ImageView ivCustom;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivMilk;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivTea;

    @NonNull
    public final ImageView ivWater;

    @NonNull
    public final ImageView ivWork;

    /**
     * The TickSeekBar class comes from the com.warkiz.tickseekbar library; bind casts the found
     * view to it, so the layout has to declare that exact class or a subclass for sb_temp.
     */
    @NonNull
    public final TickSeekBar sbTemp;

    @NonNull
    public final TextView tvAmbientTemperature;

    @NonNull
    public final TextView tvAppointmentData;

    @NonNull
    public final TextView tvBoil;

    @NonNull
    public final TextView tvBoilData;

    @NonNull
    public final TextView tvFire;

    @NonNull
    public final TextView tvFireData;

    @NonNull
    public final TextView tvKeepData;

    @NonNull
    public final TextView tvModeData;

    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView tvTempData;

    @NonNull
    public final TextView tvTemperature;

    /**
     * Takes 25 positional arguments, 11 of them TextViews and 7 ImageViews, so two same-typed
     * arguments in the wrong order compile and silently bind the wrong widgets. bind passes them
     * in the order of this parameter list.
     */
    public ActivityDeviceKettleBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvAppointment, @NonNull MaterialCardView cvBoil, @NonNull MaterialCardView cvFire, @NonNull MaterialCardView cvKeep, @NonNull ImageView ivCustom, @NonNull ImageView ivLight, @NonNull ImageView ivMilk, @NonNull ImageView ivMore, @NonNull ImageView ivTea, @NonNull ImageView ivWater, @NonNull ImageView ivWork, @NonNull TickSeekBar sbTemp, @NonNull TextView tvAmbientTemperature, @NonNull TextView tvAppointmentData, @NonNull TextView tvBoil, @NonNull TextView tvBoilData, @NonNull TextView tvFire, @NonNull TextView tvFireData, @NonNull TextView tvKeepData, @NonNull TextView tvModeData, @NonNull TextView tvStateData, @NonNull TextView tvTempData, @NonNull TextView tvTemperature) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvAppointment = cvAppointment;
        this.cvBoil = cvBoil;
        this.cvFire = cvFire;
        this.cvKeep = cvKeep;
        this.ivCustom = ivCustom;
        this.ivLight = ivLight;
        this.ivMilk = ivMilk;
        this.ivMore = ivMore;
        this.ivTea = ivTea;
        this.ivWater = ivWater;
        this.ivWork = ivWork;
        this.sbTemp = sbTemp;
        this.tvAmbientTemperature = tvAmbientTemperature;
        this.tvAppointmentData = tvAppointmentData;
        this.tvBoil = tvBoil;
        this.tvBoilData = tvBoilData;
        this.tvFire = tvFire;
        this.tvFireData = tvFireData;
        this.tvKeepData = tvKeepData;
        this.tvModeData = tvModeData;
        this.tvStateData = tvStateData;
        this.tvTempData = tvTempData;
        this.tvTemperature = tvTemperature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type from View to LinearLayout, so callers can use
        // layout-specific methods without a cast.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceKettleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; layout attributes
        // on the XML root are then left unapplied until the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceKettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root instead of
        // parent, which bind requires; adding it to parent afterwards needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_kettle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceKettleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The block has exactly one normal exit, the return at its end; each break skips that
        // return and falls through to building the exception.
        missingId: {
            // Lookups run in field declaration order, so when several ids are absent the error
            // names the earliest in this sequence, not the earliest in the XML.
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_appointment;
            // The generic result is cast to MaterialCardView on assignment; a plain view with this
            // id throws ClassCastException rather than the missing-view exception.
            MaterialCardView cvAppointment = ViewBindings.findChildViewById(rootView, id);
            if (cvAppointment == null) {
                break missingId;
            }
            id = R.id.cv_boil;
            MaterialCardView cvBoil = ViewBindings.findChildViewById(rootView, id);
            if (cvBoil == null) {
                break missingId;
            }
            id = R.id.cv_fire;
            MaterialCardView cvFire = ViewBindings.findChildViewById(rootView, id);
            if (cvFire == null) {
                break missingId;
            }
            id = R.id.cv_keep;
            MaterialCardView cvKeep = ViewBindings.findChildViewById(rootView, id);
            if (cvKeep == null) {
                break missingId;
            }
            id = R.id.iv_custom;
            ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
            if (ivCustom == null) {
                break missingId;
            }
            id = R.id.iv_light;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }
            id = R.id.iv_milk;
            ImageView ivMilk = ViewBindings.findChildViewById(rootView, id);
            if (ivMilk == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_tea;
            ImageView ivTea = ViewBindings.findChildViewById(rootView, id);
            if (ivTea == null) {
                break missingId;
            }
            id = R.id.iv_water;
            ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
            if (ivWater == null) {
                break missingId;
            }
            id = R.id.iv_work;
            ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
            if (ivWork == null) {
                break missingId;
            }
            id = R.id.sb_temp;
            // Cast to TickSeekBar on assignment, with the same ClassCastException risk as the card
            // lookups.
            TickSeekBar sbTemp = ViewBindings.findChildViewById(rootView, id);
            if (sbTemp == null) {
                break missingId;
            }
            id = R.id.tv_ambient_temperature;
            TextView tvAmbientTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvAmbientTemperature == null) {
                break missingId;
            }
            id = R.id.tv_appointment_data;
            TextView tvAppointmentData = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentData == null) {
                break missingId;
            }
            id = R.id.tv_boil;
            TextView tvBoil = ViewBindings.findChildViewById(rootView, id);
            if (tvBoil == null) {
                break missingId;
            }
            id = R.id.tv_boil_data;
            TextView tvBoilData = ViewBindings.findChildViewById(rootView, id);
            if (tvBoilData == null) {
                break missingId;
            }
            id = R.id.tv_fire;
            TextView tvFire = ViewBindings.findChildViewById(rootView, id);
            if (tvFire == null) {
                break missingId;
            }
            id = R.id.tv_fire_data;
            TextView tvFireData = ViewBindings.findChildViewById(rootView, id);
            if (tvFireData == null) {
                break missingId;
            }
            id = R.id.tv_keep_data;
            TextView tvKeepData = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepData == null) {
                break missingId;
            }
            id = R.id.tv_mode_data;
            TextView tvModeData = ViewBindings.findChildViewById(rootView, id);
            if (tvModeData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            id = R.id.tv_temp_data;
            TextView tvTempData = ViewBindings.findChildViewById(rootView, id);
            if (tvTempData == null) {
                break missingId;
            }
            // Example: if tv_boil is absent but everything before it exists, the break leaves id
            // at R.id.tv_boil and lookups after it never run.
            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }
            // The cast demands a LinearLayout root; a layout whose root element is another
            // ViewGroup throws ClassCastException even if every child was found.
            return new ActivityDeviceKettleBinding((LinearLayout) rootView, checkSwitch, cvAppointment, cvBoil, cvFire, cvKeep, ivCustom, ivLight, ivMilk, ivMore, ivTea, ivWater, ivWork, sbTemp, tvAmbientTemperature, tvAppointmentData, tvBoil, tvBoilData, tvFire, tvFireData, tvKeepData, tvModeData, tvStateData, tvTempData, tvTemperature);
        }
        // getResourceName returns the qualified package:id/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/tv_boil".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with a null
        // field, which the @NonNull annotations rely on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
