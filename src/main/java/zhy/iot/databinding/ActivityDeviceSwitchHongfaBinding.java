/*
 * Wraps one inflated activity_device_switch_hongfa layout and exposes an ImageView, a
 * MaterialCardView, a RecyclerView and a TextView as final fields. inflate creates the view tree
 * and passes its root to bind. bind checks four ids in order and throws on the first one that is
 * absent. Unlike the other bindings here, it has no nested title binding, and ivSwitch is filled
 * from checkSwitch rather than looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

/**
 * View binding for activity_device_switch_hongfa.xml: checkSwitch, cvElectricStatistics,
 * rvStateData, tvStateData. ivSwitch is the same view as checkSwitch.
 */
public final class ActivityDeviceSwitchHongfaBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvElectricStatistics;

    /**
     * No view is searched by the id iv_switch; the constructor assigns this field the same
     * ImageView found under check_switch.
     */
    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final RecyclerView rvStateData;

    @NonNull
    public final TextView tvStateData;

    /**
     * Takes four views; ivSwitch is not a parameter, so whatever is passed as checkSwitch fills
     * both fields.
     */
    public ActivityDeviceSwitchHongfaBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvElectricStatistics, @NonNull RecyclerView rvStateData, @NonNull TextView tvStateData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvElectricStatistics = cvElectricStatistics;
        this.rvStateData = rvStateData;
        this.tvStateData = tvStateData;
        // Assigned after checkSwitch from the same argument, so state changed through ivSwitch,
        // such as its image, is seen through checkSwitch too.
        this.ivSwitch = checkSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSwitchHongfaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no LayoutParams until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSwitchHongfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the root that bind requires, then
        // optionally attaches by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_switch_hongfa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSwitchHongfaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order is check_switch, cv_electric_statistics, rv_state_data, tv_state_data. Example:
        // with cv_electric_statistics and tv_state_data both absent, the message names
        // cv_electric_statistics, and the last two ids are never searched.
        missingId: {
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_electric_statistics;
            MaterialCardView cvElectricStatistics = ViewBindings.findChildViewById(rootView, id);
            if (cvElectricStatistics == null) {
                break missingId;
            }
            id = R.id.rv_state_data;
            RecyclerView rvStateData = ViewBindings.findChildViewById(rootView, id);
            if (rvStateData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // Reached only if all four lookups succeeded; a root that is not a LinearLayout still
            // throws ClassCastException here.
            return new ActivityDeviceSwitchHongfaBinding((LinearLayout) rootView, checkSwitch, cvElectricStatistics, rvStateData, tvStateData);
        }
        // Resolves the id held when the block was left into its full package:type/entry resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
