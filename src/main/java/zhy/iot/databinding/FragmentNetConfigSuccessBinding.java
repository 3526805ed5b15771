/*
 * Wraps the views of the fragment_net_config_success layout, including a RecyclerView and a
 * RelativeLayout, under a LinearLayout root. inflate creates the tree and hands its root to bind.
 * bind finds each child by id in order and builds the binding, or throws naming the first id it
 * cannot find. tv_device_name is looked up twice, so two fields share one view.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_net_config_success.xml: btConfigSuccess, f, ivDevice, ivDeviceLogo,
 * rlEditName, rvGroup and 2 more views. f is the same view as tvDeviceName.
 */
public final class FragmentNetConfigSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btConfigSuccess;

    /**
     * Set from the first of the two tv_device_name lookups in bind.
     */
    @NonNull
    public final TextView f;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivDeviceLogo;

    @NonNull
    public final RelativeLayout rlEditName;

    @NonNull
    public final RecyclerView rvGroup;

    /**
     * Set from the second tv_device_name lookup. The tree does not change between the two calls,
     * so both lookups return the same view.
     */
    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor takes f and tvDeviceName as separate parameters, so a caller building it
     * directly could pass two different views.
     */
    public FragmentNetConfigSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btConfigSuccess, @NonNull TextView f, @NonNull ImageView ivDevice, @NonNull ImageView ivDeviceLogo, @NonNull RelativeLayout rlEditName, @NonNull RecyclerView rvGroup, @NonNull TextView tvDeviceName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btConfigSuccess = btConfigSuccess;
        this.f = f;
        this.ivDevice = ivDevice;
        this.ivDeviceLogo = ivDeviceLogo;
        this.rlEditName = rlEditName;
        this.rvGroup = rvGroup;
        this.tvDeviceName = tvDeviceName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetConfigSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetConfigSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root for bind's LinearLayout cast;
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_net_config_success, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetConfigSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_config_success;
            // findChildViewById searches the children of rootView and skips rootView itself, so an
            // id placed on the root element is not found.
            Button btConfigSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btConfigSuccess == null) {
                break missingId;
            }
            // f is the device's name shown, under the name that the click listener uses.
            id = R.id.tv_device_name;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }
            id = R.id.iv_device_logo;
            ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLogo == null) {
                break missingId;
            }
            id = R.id.rl_edit_name;
            RelativeLayout rlEditName = ViewBindings.findChildViewById(rootView, id);
            if (rlEditName == null) {
                break missingId;
            }
            id = R.id.rv_group;
            // The RecyclerView type is taken from this assignment. A different view class under
            // rv_group throws ClassCastException, not the missing-view exception.
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }
            // Uses the same id as the lookup for f, so this returns the view already held in f.
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new FragmentNetConfigSuccessBinding((LinearLayout) rootView, btConfigSuccess, f, ivDevice, ivDeviceLogo, rlEditName, rvGroup, tvDeviceName, tvTitle);
        }
        // id is the failing lookup. For example, it names iv_device_logo when bt_config_success,
        // tv_device_name and iv_device were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
