/*
 * Binds the views of the fragment_net_scene_handle_run layout to typed, final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * passes the results to the constructor, so a finished binding never holds a null view. A missing
 * child stops bind with a NullPointerException that carries the view's resource name, and rv and
 * rvDevice refer to one RecyclerView object.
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
 * View binding for fragment_net_scene_handle_run.xml: btAddCommon, rvDevice, tvRunCount. rv is
 * the same view as rvDevice.
 */
public final class FragmentNetSceneHandleRunBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns. bind casts whatever view it
     * receives to LinearLayout, so a root of any other class fails there with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddCommon;

    /**
     * Set from the rvDevice argument, so an adapter or layout manager set through either field
     * changes the same list.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final TextView tvRunCount;

    /**
     * Only stores the views it is given and does no lookup or null check. Code that calls it
     * directly, skipping bind, must pass views that really sit under rootView.
     */
    public FragmentNetSceneHandleRunBinding(@NonNull LinearLayout rootView, @NonNull Button btAddCommon, @NonNull RecyclerView rvDevice, @NonNull TextView tvRunCount) {
        this.rootView = rootView;
        this.btAddCommon = btAddCommon;
        this.rvDevice = rvDevice;
        this.tvRunCount = tvRunCount;
        this.rv = rvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetSceneHandleRunBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetSceneHandleRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on; the root is always inflated detached and added below.
        // With true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_net_scene_handle_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetSceneHandleRunBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add_common;
            // Searches the tree under rootView for this id. A null result means the layout has no
            // such view.
            Button btAddCommon = ViewBindings.findChildViewById(rootView, id);
            if (btAddCommon == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.tv_run_count;
            TextView tvRunCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRunCount == null) {
                break missingId;
            }
            // Reached only when all three lookups returned a view.
            return new FragmentNetSceneHandleRunBinding((LinearLayout) rootView, btAddCommon, rvDevice, tvRunCount);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
