/*
 * Binds the views of the activity_device_temperature2 layout into final fields, so callers reach
 * them without repeated lookups. The static inflate methods inflate the layout and hand its root
 * to bind. bind finds each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. Only after all seventeen lookups
 * succeed does bind build the instance. The constructor also fills three alias fields with
 * references already held by other fields. The instance keeps no other state, and getRoot returns
 * the layout's root LinearLayout.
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
 * View binding for activity_device_temperature2.xml: checkSwitch, cvSpeed, cvTime, ivAuto, ivCool,
 * ivDehumidity and 11 more views. b is the same view as checkSwitch. l is the same view as
 * sbTemperature. tvTemperature is the same view as tvTemperatureData.
 */
public final class ActivityDeviceTemperature2Binding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as LinearLayout because bind casts the root view to that
     * type before passing it in; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from the constructor's checkSwitch argument, so b and checkSwitch hold one reference and
     * any change made through either name shows on the same ImageView.
     */
    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvSpeed;

    @NonNull
    public final MaterialCardView cvTime;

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
    public final ImageView ivTemperatureStrong;

    @NonNull
    public final ImageView ivTemperatureWeak;

    /**
     * Set from the sbTemperature argument; reading progress from l or changing it acts on that
     * same TickSeekBar.
     */
    @NonNull
    public final TickSeekBar l;

    @NonNull
    public final TickSeekBar sbTemperature;

    @NonNull
    public final TextView tvAmbientTemperature;

    @NonNull
    public final TextView tvAuto;

    @NonNull
    public final TextView tvDehumidity;

    @NonNull
    public final TextView tvSpeedData;

    @NonNull
    public final TextView tvStateData;

    /**
     * Has no constructor parameter or lookup of its own; the constructor points it at the
     * tvTemperatureData argument.
     */
    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureData;

    /**
     * Takes only the seventeen distinct views, in bind's lookup order; the three alias fields are
     * not parameters and are filled from these arguments at the end.
     */
    public ActivityDeviceTemperature2Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvSpeed, @NonNull MaterialCardView cvTime, @NonNull ImageView ivAuto, @NonNull ImageView ivCool, @NonNull ImageView ivDehumidity, @NonNull ImageView ivFan, @NonNull ImageView ivHot, @NonNull ImageView ivTemperatureStrong, @NonNull ImageView ivTemperatureWeak, @NonNull TickSeekBar sbTemperature, @NonNull TextView tvAmbientTemperature, @NonNull TextView tvAuto, @NonNull TextView tvDehumidity, @NonNull TextView tvSpeedData, @NonNull TextView tvStateData, @NonNull TextView tvTemperatureData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvSpeed = cvSpeed;
        this.cvTime = cvTime;
        this.ivAuto = ivAuto;
        this.ivCool = ivCool;
        this.ivDehumidity = ivDehumidity;
        this.ivFan = ivFan;
        this.ivHot = ivHot;
        this.ivTemperatureStrong = ivTemperatureStrong;
        this.ivTemperatureWeak = ivTemperatureWeak;
        this.sbTemperature = sbTemperature;
        this.tvAmbientTemperature = tvAmbientTemperature;
        this.tvAuto = tvAuto;
        this.tvDehumidity = tvDehumidity;
        this.tvSpeedData = tvSpeedData;
        this.tvStateData = tvStateData;
        this.tvTemperatureData = tvTemperatureData;
        // The alias assignments read the parameters rather than the fields, so their position
        // among the other assignments does not change the result.
        this.b = checkSwitch;
        this.l = sbTemperature;
        this.tvTemperature = tvTemperatureData;
    }

    /**
     * For an instance built by bind this is the very view passed to bind, after its cast.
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
    public static ActivityDeviceTemperature2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceTemperature2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root, not the
        // parent, and can go straight to bind; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_device_temperature2, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceTemperature2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each lookup sets id first and breaks out of this block on null; leaving the block by a
        // break is the only way to reach the throw below.
        missingId: {
            // Lookups follow the constructor's parameter order; if iv_auto is absent, the three
            // views before it are found, id holds R.id.iv_auto at the break, and the lookups from
            // iv_cool onward never run.
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_speed;
            MaterialCardView cvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (cvSpeed == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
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
            TickSeekBar sbTemperature = ViewBindings.findChildViewById(rootView, id);
            if (sbTemperature == null) {
                break missingId;
            }
            id = R.id.tv_ambient_temperature;
            TextView tvAmbientTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvAmbientTemperature == null) {
                break missingId;
            }
            id = R.id.tv_auto;
            TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }
            id = R.id.tv_dehumidity;
            TextView tvDehumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvDehumidity == null) {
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
            id = R.id.tv_temperature_data;
            TextView tvTemperatureData = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureData == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups returned non-null; the cast requires the
            // layout root to be a LinearLayout, otherwise a ClassCastException is thrown here.
            return new ActivityDeviceTemperature2Binding((LinearLayout) rootView, checkSwitch, cvSpeed, cvTime, ivAuto, ivCool, ivDehumidity, ivFan, ivHot, ivTemperatureStrong, ivTemperatureWeak, sbTemperature, tvAmbientTemperature, tvAuto, tvDehumidity, tvSpeedData, tvStateData, tvTemperatureData);
        }
        // Turns the id left by the failed lookup into its full resource name, of the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause;
        // in the iv_auto case the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
