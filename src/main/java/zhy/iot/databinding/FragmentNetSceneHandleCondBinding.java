/*
 * Wraps the views of the fragment_net_scene_handle_cond layout: a Button and a RecyclerView under
 * a LinearLayout root. inflate creates the tree and hands its root to bind. bind finds both
 * children by id and builds the binding, or throws naming the first missing id. The constructor
 * stores the RecyclerView in two fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_net_scene_handle_cond.xml: btAddTime, rvDevice. rv is the same view
 * as rvDevice.
 */
public final class FragmentNetSceneHandleCondBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddTime;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvDevice;

    /**
     * rv has no parameter of its own and is filled from the rvDevice argument.
     */
    public FragmentNetSceneHandleCondBinding(@NonNull LinearLayout rootView, @NonNull Button btAddTime, @NonNull RecyclerView rvDevice) {
        this.rootView = rootView;
        this.btAddTime = btAddTime;
        this.rvDevice = rvDevice;
        this.rv = rvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetSceneHandleCondBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetSceneHandleCondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind's LinearLayout cast; parent only
        // informs layout params.
        View root = inflater.inflate(R.layout.fragment_net_scene_handle_cond, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetSceneHandleCondBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add_time;
            Button btAddTime = ViewBindings.findChildViewById(rootView, id);
            if (btAddTime == null) {
                break missingId;
            }
            id = R.id.rv_device;
            // Checked after bt_add_time, so if both views are missing the error names bt_add_time.
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            return new FragmentNetSceneHandleCondBinding((LinearLayout) rootView, btAddTime, rvDevice);
        }
        // id is the lookup that broke out: either bt_add_time or rv_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
