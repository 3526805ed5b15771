/*
 * Builds a typed holder for the activity_device_vrv_control3 layout. inflate creates the view tree
 * from that resource, and bind finds eighteen required children by id. The constructor then stores
 * them and fills two extra alias fields from them. Lookups run in the constructor's parameter
 * order, from check_switch to tv_temperature_data, and the first absent id stops binding with a
 * NullPointerException naming that resource.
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
 * View binding for activity_device_vrv_control3.xml: checkSwitch, cvSpeed, cvSweep, ivAuto,
 * ivCool, ivDehumidity and 12 more views. switchButton is the same view as checkSwitch.
 * temperatureSeekBar is the same view as sbTemperature.
 */
public final class ActivityDeviceVrvControl3Binding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before storing it here, so the layout's top element
     * must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as ImageView, so bind needs an ImageView or subclass under check_switch. Any other
     * widget class there fails the cast at the lookup with ClassCastException.
     */
    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvSpeed;

    @NonNull
    public final MaterialCardView cvSweep;

    @NonNull
    public final ImageView ivAuto;

    @NonNull
    public final ImageView ivCool;

    @NonNull
    public final ImageView ivDehumidity;

    @NonNull
    public final ImageView ivFan;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivTemperatureStrong;

    @NonNull
    public final ImageView ivTemperatureWeak;

    /**
     * A TickSeekBar from the com.warkiz.tickseekbar library; the constructor also stores it as
     * temperatureSeekBar.
     */
    @NonNull
    public final TickSeekBar sbTemperature;

    /**
     * Filled by the constructor from checkSwitch, not by a lookup of its own, so it has the same
     * ImageView type.
     */
    @NonNull
    public final ImageView switchButton;

    /**
     * Filled from sbTemperature in the constructor; bind performs no lookup under this name.
     */
    @NonNull
    public final TickSeekBar temperatureSeekBar;

    @NonNull
    public final TextView tvAmbientTemperature;

    @NonNull
    public final TextView tvSpeedData;

    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView tvSweepData;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureData;

    /**
     * Parameter order matches both the lookup order in bind and the argument order of its return
     * call. Several neighbours share a type, such as the eight ImageViews, so a swapped pair would
     * compile yet store views under the wrong names.
     */
    public ActivityDeviceVrvControl3Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvSpeed, @NonNull MaterialCardView cvSweep, @NonNull ImageView ivAuto, @NonNull ImageView ivCool, @NonNull ImageView ivDehumidity, @NonNull ImageView ivFan, @NonNull ImageView ivHot, @NonNull ImageView ivLogo, @NonNull ImageView ivTemperatureStrong, @NonNull ImageView ivTemperatureWeak, @NonNull TickSeekBar sbTemperature, @NonNull TextView tvAmbientTemperature, @NonNull TextView tvSpeedData, @NonNull TextView tvStateData, @NonNull TextView tvSweepData, @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvSpeed = cvSpeed;
        this.cvSweep = cvSweep;
        this.ivAuto = ivAuto;
        this.ivCool = ivCool;
        this.ivDehumidity = ivDehumidity;
        this.ivFan = ivFan;
        this.ivHot = ivHot;
        this.ivLogo = ivLogo;
        this.ivTemperatureStrong = ivTemperatureStrong;
        this.ivTemperatureWeak = ivTemperatureWeak;
        this.sbTemperature = sbTemperature;
        this.tvAmbientTemperature = tvAmbientTemperature;
        this.tvSpeedData = tvSpeedData;
        this.tvStateData = tvStateData;
        this.tvSweepData = tvSweepData;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureData = tvTemperatureData;
        // These two copies read only parameters, so placing them last changes nothing.
        this.switchButton = checkSwitch;
        this.temperatureSeekBar = sbTemperature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root has no parent-supplied layout params
     * until a caller adds it.
     */
    @NonNull
    public static ActivityDeviceVrvControl3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceVrvControl3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not parent, which
        // keeps bind searching the right tree.
        View root = inflater.inflate(R.layout.activity_device_vrv_control3, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already built tree of this layout; rootView must be its root LinearLayout, not a
     * descendant, because the final cast applies to it.
     */
    @NonNull
    public static ActivityDeviceVrvControl3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup breaks out of this block to the shared throw below; only full
        // success returns from inside.
        missingId: {
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_speed;
            // Example: with cv_speed and iv_fan both absent, the break fires here with id =
            // R.id.cv_speed, and iv_fan is never looked up.
            MaterialCardView cvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (cvSpeed == null) {
                break missingId;
            }
            id = R.id.cv_sweep;
            MaterialCardView cvSweep = ViewBindings.findChildViewById(rootView, id);
            if (cvSweep == null) {
                break missingId;
            }
            id = R.id.iv_auto;
            ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
            if (ivAuto == null) {
                break missingId;
            }
            id = R.id.iv_cool;
            ImageView ivCool = ViewBindings.findChildViewById(rootView, id);
            if (ivCool == null) {
                break missingId;
            }
            id = R.id.iv_dehumidity;
            ImageView ivDehumidity = ViewBindings.findChildViewById(rootView, id);
            if (ivDehumidity == null) {
                break missingId;
            }
            id = R.id.iv_fan;
            ImageView ivFan = ViewBindings.findChildViewById(rootView, id);
            if (ivFan == null) {
                break missingId;
            }
            id = R.id.iv_hot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.iv_temperature_strong;
            ImageView ivTemperatureStrong = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureStrong == null) {
                break missingId;
            }
            id = R.id.iv_temperature_weak;
            ImageView ivTemperatureWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureWeak == null) {
                break missingId;
            }
            id = R.id.sb_temperature;
            // The TickSeekBar cast happens at this assignment, so a plain SeekBar under
            // sb_temperature raises ClassCastException, not the missing-view message.
            TickSeekBar sbTemperature = ViewBindings.findChildViewById(rootView, id);
            if (sbTemperature == null) {
                break missingId;
            }
            id = R.id.tv_ambient_temperature;
            TextView tvAmbientTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvAmbientTemperature == null) {
                break missingId;
            }
            id = R.id.tv_speed_data;
            TextView tvSpeedData = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            id = R.id.tv_sweep_data;
            TextView tvSweepData = ViewBindings.findChildViewById(rootView, id);
            if (tvSweepData == null) {
                break missingId;
            }
            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }
            id = R.id.tv_temperature_data;
            TextView tvTemperatureData = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureData == null) {
                break missingId;
            }
            // Runs only when all eighteen lookups succeeded.
            return new ActivityDeviceVrvControl3Binding((LinearLayout) rootView, checkSwitch, cvSpeed, cvSweep, ivAuto, ivCool, ivDehumidity, ivFan, ivHot, ivLogo, ivTemperatureStrong, ivTemperatureWeak, sbTemperature, tvAmbientTemperature, tvSpeedData, tvStateData, tvSweepData, tvTemperature, tvTemperatureData);
        }
        // Converts the failing int id into its package:type/name resource text.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException message names the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
