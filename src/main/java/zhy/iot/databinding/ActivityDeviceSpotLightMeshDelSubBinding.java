/*
 * Wraps one inflated activity_device_spot_light_mesh_del_sub layout and keeps its delete button,
 * list, refresh layout, text view and title as final fields. inflate creates the view tree and
 * hands its root to bind. bind checks five ids in a fixed order before constructing the binding,
 * and throws on the first one that is absent. Every field maps one-to-one to a constructor
 * argument, with no aliases.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_spot_light_mesh_del_sub.xml: btMeshDel, rv, srl, tvMaster,
 * commonTitle.
 */
public final class ActivityDeviceSpotLightMeshDelSubBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btMeshDel;

    /**
     * Holds a nested binding built from the common_title view, not the view itself.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvMaster;

    public ActivityDeviceSpotLightMeshDelSubBinding(@NonNull LinearLayout rootView, @NonNull Button btMeshDel, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMaster, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btMeshDel = btMeshDel;
        this.rv = rv;
        this.srl = srl;
        this.tvMaster = tvMaster;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSpotLightMeshDelSubBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the returned root carries no LayoutParams until a caller
        // places it in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSpotLightMeshDelSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root that bind requires; the
        // optional attach happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_spot_light_mesh_del_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSpotLightMeshDelSubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order of checks is bt_mesh_del, rv, srl, tv_master, common_title. Example: if only
        // tv_master is absent, the first three succeed, the break happens at tv_master, and
        // common_title is never searched.
        missingId: {
            id = R.id.bt_mesh_del;
            Button btMeshDel = ViewBindings.findChildViewById(rootView, id);
            if (btMeshDel == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.tv_master;
            TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvMaster == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title view is wrapped only after the four outer lookups have passed.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityDeviceSpotLightMeshDelSubBinding((LinearLayout) rootView, btMeshDel, rv, srl, tvMaster, commonTitle);
        }
        // Converts the failing integer id into its full resource name, so the message names the
        // view, e.g. ending in id/srl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
