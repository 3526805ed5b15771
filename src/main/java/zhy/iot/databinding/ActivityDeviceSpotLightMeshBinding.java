/*
 * Wraps one inflated activity_device_spot_light_mesh layout and keeps direct references to its
 * child views as final fields, so callers never repeat id lookups. An instance comes from inflate,
 * which inflates the layout and passes its root to bind, or from bind called on a root that is
 * already inflated. bind looks up every required id in a fixed order and either builds the binding
 * or throws. The constructor only stores references, and three of its fields end up sharing a
 * single RecyclerView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_spot_light_mesh.xml: b, btMesh, d, f, g, llMaster and 4 more
 * views. e is the same view as recyclerView. rv is the same view as recyclerView.
 */
public final class ActivityDeviceSpotLightMeshBinding implements ViewBinding {
    /**
     * The layout root handed to bind, already cast to LinearLayout; getRoot returns exactly this
     * object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final Button btMesh;

    /**
     * A nested binding rather than a view: it is built from the view with id common_title, so the
     * title bar's children are reached through it.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final RecyclerView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final View g;

    @NonNull
    public final LinearLayout llMaster;

    @NonNull
    public final LinearLayout llSub;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMaster;

    /**
     * Takes ten views plus the title binding. e and rv are not parameters; they are filled from
     * recyclerView at the end, so passing a different recycler changes all three fields together.
     */
    public ActivityDeviceSpotLightMeshBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btMesh, @NonNull View d, @NonNull TextView f, @NonNull View g, @NonNull LinearLayout llMaster, @NonNull LinearLayout llSub, @NonNull RecyclerView recyclerView, @NonNull TextView tvMaster, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.btMesh = btMesh;
        this.d = d;
        this.f = f;
        this.g = g;
        this.llMaster = llMaster;
        this.llSub = llSub;
        this.recyclerView = recyclerView;
        this.tvMaster = tvMaster;
        this.commonTitle = commonTitle;
        // Both aliases point to the same object as recyclerView, so an adapter or layout manager
        // set through any one of them is visible through the other two.
        this.e = recyclerView;
        this.rv = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSpotLightMeshBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from its own layout_width and
        // layout_height until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSpotLightMeshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the
        // new root, when it attaches, and bind needs the root. Attaching is done by hand below,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_spot_light_mesh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSpotLightMeshBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup breaks to the throw after this block, so reaching the return means
        // all ten ids were found. Example: if both d and f are absent, b and bt_mesh succeed, d
        // fails, the message names d, and f is never checked.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bt_mesh;
            Button btMesh = ViewBindings.findChildViewById(rootView, id);
            if (btMesh == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.ll_master;
            LinearLayout llMaster = ViewBindings.findChildViewById(rootView, id);
            if (llMaster == null) {
                break missingId;
            }
            id = R.id.ll_sub;
            LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
            if (llSub == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_master;
            TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvMaster == null) {
                break missingId;
            }
            id = R.id.common_title;
            // The title is fetched as a plain View and only then wrapped, so its inner lookups run
            // after every outer id has been confirmed.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even when every id is present.
            return new ActivityDeviceSpotLightMeshBinding((LinearLayout) rootView, b, btMesh, d, f, g, llMaster, llSub, recyclerView, tvMaster, commonTitle);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with
        // something like id/bt_mesh rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
