/*
 * Exposes the views of the fragment_hardware_scene_detail layout as typed final fields over a
 * LinearLayout root. bind, reached directly or through either inflate overload, looks up ten
 * required ids in a fixed order and throws NullPointerException naming the first one absent. The
 * constructor stores those ten views and then copies b, d and e into nsv, rvCond and rvRun, so
 * each of those pairs refers to one view object. Callers may use either name of a pair, and a
 * change made through one is seen through the other.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_hardware_scene_detail.xml: b, d, e, tvRunTitle, tvSceneMode,
 * tvControlDeviceTitle and 4 more views. nsv is the same view as b. rvCond is the same view as d.
 * rvRun is the same view as e.
 */
public final class FragmentHardwareSceneDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Final and assigned once, together with nsv, from the same constructor argument, so the two
     * can never point at different views.
     */
    @NonNull
    public final ScrollView b;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final RecyclerView e;

    /**
     * Looked up last in bind, so any earlier failure means this lookup is never attempted.
     */
    @NonNull
    public final LinearLayout layoutCond;

    @NonNull
    public final LinearLayout layoutControlDevice;

    /**
     * Not looked up by its own id; it is filled from b in the constructor, so the layout needs no
     * separate view for it.
     */
    @NonNull
    public final ScrollView nsv;

    /**
     * Assigned from d, so whatever view bind finds under R.id.d is also what rvCond returns.
     */
    @NonNull
    public final RecyclerView rvCond;

    /**
     * Copied from e; R.id.e is the only lookup behind both fields.
     */
    @NonNull
    public final RecyclerView rvRun;

    @NonNull
    public final TextView tvControlDeviceLabel;

    @NonNull
    public final TextView tvControlDeviceName;

    @NonNull
    public final TextView tvControlDeviceTitle;

    @NonNull
    public final TextView tvRunTitle;

    @NonNull
    public final TextView tvSceneMode;

    /**
     * Takes eleven arguments for fourteen fields: the three aliases get no parameters, and the
     * rest follow bind's lookup order rather than the alphabetical field order.
     */
    public FragmentHardwareSceneDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView b, @NonNull RecyclerView d, @NonNull RecyclerView e, @NonNull TextView tvRunTitle, @NonNull TextView tvSceneMode, @NonNull TextView tvControlDeviceTitle, @NonNull TextView tvControlDeviceName, @NonNull TextView tvControlDeviceLabel, @NonNull LinearLayout layoutControlDevice, @NonNull LinearLayout layoutCond) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
        this.tvRunTitle = tvRunTitle;
        this.tvSceneMode = tvSceneMode;
        this.tvControlDeviceTitle = tvControlDeviceTitle;
        this.tvControlDeviceName = tvControlDeviceName;
        this.tvControlDeviceLabel = tvControlDeviceLabel;
        this.layoutControlDevice = layoutControlDevice;
        this.layoutCond = layoutCond;
        // Reads the parameters, not the fields, so these three lines work in any position within
        // the constructor.
        this.nsv = b;
        this.rvCond = d;
        this.rvRun = e;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHardwareSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentHardwareSceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself, which bind needs to search and
        // cast.
        View root = inflater.inflate(R.layout.fragment_hardware_scene_detail, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHardwareSceneDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            ScrollView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.d;
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            RecyclerView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.tv_run_title;
            TextView tvRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunTitle == null) {
                break missingId;
            }
            id = R.id.tv_scene_mode;
            TextView tvSceneMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneMode == null) {
                break missingId;
            }
            id = R.id.tv_control_device_title;
            TextView tvControlDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvControlDeviceTitle == null) {
                break missingId;
            }
            id = R.id.tv_control_device_name;
            TextView tvControlDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvControlDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_control_device_label;
            TextView tvControlDeviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvControlDeviceLabel == null) {
                break missingId;
            }
            id = R.id.layout_control_device;
            LinearLayout layoutControlDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutControlDevice == null) {
                break missingId;
            }
            id = R.id.layout_cond;
            LinearLayout layoutCond = ViewBindings.findChildViewById(rootView, id);
            if (layoutCond == null) {
                break missingId;
            }
            // All ten lookups succeeded; the root must be a LinearLayout for this cast to pass.
            return new FragmentHardwareSceneDetailBinding((LinearLayout) rootView, b, d, e, tvRunTitle, tvSceneMode, tvControlDeviceTitle, tvControlDeviceName, tvControlDeviceLabel, layoutControlDevice, layoutCond);
        }
        // Example: if tv_scene_mode is absent, the fifth lookup breaks with id set to
        // R.id.tv_scene_mode, and the five later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
