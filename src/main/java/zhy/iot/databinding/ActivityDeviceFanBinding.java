/*
 * Binds the fan control screen: a switch image, four MaterialCardView tiles for model, speed,
 * sweep and time, and four TextView fields for model, speed, state and sweep values. bind resolves
 * nine views in order and constructs the binding only when every one exists. Otherwise it throws a
 * NullPointerException with the first missing view's resource name. The constructor also points
 * ivSwitch at the checkSwitch object, so both names reach the same ImageView.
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

import zhy.iot.R;

/**
 * View binding for activity_device_fan.xml: checkSwitch, cvModel, cvSpeed, cvSweep, cvTime,
 * tvModelData and 3 more views. ivSwitch is the same view as checkSwitch.
 */
public final class ActivityDeviceFanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvModel;

    @NonNull
    public final MaterialCardView cvSpeed;

    @NonNull
    public final MaterialCardView cvSweep;

    @NonNull
    public final MaterialCardView cvTime;

    /**
     * Filled by the constructor from checkSwitch, never by its own lookup, so a click listener set
     * through one name replaces one set through the other.
     */
    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final TextView tvModelData;

    @NonNull
    public final TextView tvSpeedData;

    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView tvSweepData;

    /**
     * The nine view parameters match bind's lookups; ivSwitch has no parameter of its own.
     */
    public ActivityDeviceFanBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvModel, @NonNull MaterialCardView cvSpeed, @NonNull MaterialCardView cvSweep, @NonNull MaterialCardView cvTime, @NonNull TextView tvModelData, @NonNull TextView tvSpeedData, @NonNull TextView tvStateData, @NonNull TextView tvSweepData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvModel = cvModel;
        this.cvSpeed = cvSpeed;
        this.cvSweep = cvSweep;
        this.cvTime = cvTime;
        this.tvModelData = tvModelData;
        this.tvSpeedData = tvSpeedData;
        this.tvStateData = tvStateData;
        this.tvSweepData = tvSweepData;
        // Assigned from the parameter, so the alias stays identical to checkSwitch even when the
        // class is constructed directly.
        this.ivSwitch = checkSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceFanBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attachment: the root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns this layout's root, which bind expects;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_device_fan, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceFanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Nine lookups, each breaking out on null with id already set. Example: if tv_state_data
        // and tv_sweep_data are both absent, the eighth lookup fails first and tv_state_data is
        // named.
        missingId: {
            id = R.id.check_switch;
            // A view with this id that is not an ImageView fails with ClassCastException on
            // assignment, not with the missing-view message.
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_model;
            MaterialCardView cvModel = ViewBindings.findChildViewById(rootView, id);
            if (cvModel == null) {
                break missingId;
            }
            id = R.id.cv_speed;
            MaterialCardView cvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (cvSpeed == null) {
                break missingId;
            }
            id = R.id.cv_sweep;
            MaterialCardView cvSweep = ViewBindings.findChildViewById(rootView, id);
            if (cvSweep == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.tv_model_data;
            TextView tvModelData = ViewBindings.findChildViewById(rootView, id);
            if (tvModelData == null) {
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
            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityDeviceFanBinding((LinearLayout) rootView, checkSwitch, cvModel, cvSpeed, cvSweep, cvTime, tvModelData, tvSpeedData, tvStateData, tvSweepData);
        }
        // Resolves the numeric id of the first failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
