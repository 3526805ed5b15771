/*
 * Gives typed, final references to the views of the activity_device_sensor_body layout. The
 * inflate overloads create the layout and pass its root to bind. bind finds 13 children by id in a
 * fixed order and builds the binding, or throws with the name of the first id not found. btnDefend
 * has no lookup of its own and is the same ImageView as checkSwitch.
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
 * View binding for activity_device_sensor_body.xml: btnDefend, checkSwitch, cvDistance, cvHuman,
 * cvLog, cvNoHuman and 8 more views.
 * btnDefend is the same view as checkSwitch.
 */
public final class ActivityDeviceSensorBodyBinding implements ViewBinding {
    /**
     * Holds the root handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Alias of checkSwitch, assigned in the constructor rather than found by id.
     */
    @NonNull
    public final ImageView btnDefend;

    @NonNull
    public final ImageView checkSwitch;

    /**
     * Like every card and text field here, it is required: bind throws if the layout has no view
     * with this id.
     */
    @NonNull
    public final MaterialCardView cvDistance;

    @NonNull
    public final MaterialCardView cvHuman;

    @NonNull
    public final MaterialCardView cvLog;

    @NonNull
    public final MaterialCardView cvNoHuman;

    @NonNull
    public final MaterialCardView cvSensitivity;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final TextView tvDistanceData;

    @NonNull
    public final TextView tvHumanData;

    @NonNull
    public final TextView tvLogDate;

    @NonNull
    public final TextView tvNoHumanData;

    @NonNull
    public final TextView tvSensitivityData;

    /**
     * Found by its own id here, not an alias as in ActivityDeviceSensor2Binding.
     */
    @NonNull
    public final TextView tvStateData;

    /**
     * Takes 14 views, the root included; btnDefend has no parameter and is copied from
     * checkSwitch, so whatever is passed as checkSwitch is also reachable as btnDefend.
     */
    public ActivityDeviceSensorBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvDistance, @NonNull MaterialCardView cvHuman, @NonNull MaterialCardView cvLog, @NonNull MaterialCardView cvNoHuman, @NonNull MaterialCardView cvSensitivity, @NonNull MaterialCardView cvTime, @NonNull TextView tvDistanceData, @NonNull TextView tvHumanData, @NonNull TextView tvLogDate, @NonNull TextView tvNoHumanData, @NonNull TextView tvSensitivityData, @NonNull TextView tvStateData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvDistance = cvDistance;
        this.cvHuman = cvHuman;
        this.cvLog = cvLog;
        this.cvNoHuman = cvNoHuman;
        this.cvSensitivity = cvSensitivity;
        this.cvTime = cvTime;
        this.tvDistanceData = tvDistanceData;
        this.tvHumanData = tvHumanData;
        this.tvLogDate = tvLogDate;
        this.tvNoHumanData = tvNoHumanData;
        this.tvSensitivityData = tvSensitivityData;
        this.tvStateData = tvStateData;
        // Assigned after checkSwitch; both fields hold the one ImageView found under
        // R.id.check_switch.
        this.btnDefend = checkSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, which is the inflated root when inflate was
        // used.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSensorBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSensorBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the parent only supplies layout params. With
        // attachToParent true the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_device_sensor_body, parent, false);
        if (attachToParent) {
            // Done before bind, so the root is already in parent even if bind then throws for a
            // missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the cast at construction; a missing child throws before
     * that cast is reached.
     */
    @NonNull
    public static ActivityDeviceSensorBodyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks to the throw after this block; only full success reaches the
        // return inside it.
        missingId: {
            id = R.id.check_switch;
            // findChildViewById looks among rootView's descendants, not rootView itself, so this
            // id must be on a child. The same lookup also yields btnDefend.
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_distance;
            MaterialCardView cvDistance = ViewBindings.findChildViewById(rootView, id);
            if (cvDistance == null) {
                break missingId;
            }
            id = R.id.cv_human;
            MaterialCardView cvHuman = ViewBindings.findChildViewById(rootView, id);
            if (cvHuman == null) {
                break missingId;
            }
            id = R.id.cv_log;
            MaterialCardView cvLog = ViewBindings.findChildViewById(rootView, id);
            if (cvLog == null) {
                break missingId;
            }
            id = R.id.cv_no_human;
            MaterialCardView cvNoHuman = ViewBindings.findChildViewById(rootView, id);
            if (cvNoHuman == null) {
                break missingId;
            }
            id = R.id.cv_sensitivity;
            MaterialCardView cvSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (cvSensitivity == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.tv_distance_data;
            TextView tvDistanceData = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceData == null) {
                break missingId;
            }
            id = R.id.tv_human_data;
            TextView tvHumanData = ViewBindings.findChildViewById(rootView, id);
            if (tvHumanData == null) {
                break missingId;
            }
            id = R.id.tv_log_date;
            // Here tvLogDate is its own view found by id, not an alias of another field as in
            // ActivityDeviceSensor2Binding.
            TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLogDate == null) {
                break missingId;
            }
            id = R.id.tv_no_human_data;
            TextView tvNoHumanData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoHumanData == null) {
                break missingId;
            }
            id = R.id.tv_sensitivity_data;
            TextView tvSensitivityData = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitivityData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters; checkSwitch comes right
            // after the root, and no btnDefend argument is passed.
            return new ActivityDeviceSensorBodyBinding((LinearLayout) rootView, checkSwitch, cvDistance, cvHuman, cvLog, cvNoHuman, cvSensitivity, cvTime, tvDistanceData, tvHumanData, tvLogDate, tvNoHumanData, tvSensitivityData, tvStateData);
        }
        // Reached only through a break. For example, if every lookup through cv_time succeeds but
        // tv_distance_data is missing, id is R.id.tv_distance_data, and its resource name in
        // package:type/entry form ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing view as that exception type
        // rather than receiving a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
