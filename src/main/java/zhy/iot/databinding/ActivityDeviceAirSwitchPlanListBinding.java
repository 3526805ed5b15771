/*
 * Gives typed access to the activity_device_air_switch_plan_list layout: an add button, a
 * RecyclerView, a SwipeRefreshLayout and the common_title include as a nested binding. inflate
 * builds the layout and passes the root to bind. bind resolves four ids in order and throws
 * NullPointerException naming the first absent one. The single SwipeRefreshLayout is exposed
 * through three final fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_air_switch_plan_list.xml: btAdd, rv, srl, commonTitle. d is the
 * same view as srl. refreshLayout is the same view as srl.
 */
public final class ActivityDeviceAirSwitchPlanListBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to LinearLayout there, and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Filled from the srl parameter, so a listener or refresh state set through d, srl or
     * refreshLayout acts on one view.
     */
    @NonNull
    public final SwipeRefreshLayout d;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Five parameters fill seven fields: srl supplies srl, d and refreshLayout.
     */
    public ActivityDeviceAirSwitchPlanListBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.rv = rv;
        this.srl = srl;
        this.commonTitle = commonTitle;
        this.d = srl;
        this.refreshLayout = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceAirSwitchPlanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceAirSwitchPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the branch below does it only when asked.
        View root = inflater.inflate(R.layout.activity_device_air_switch_plan_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAirSwitchPlanListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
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
            id = R.id.common_title;
            // Resolved as a plain View first, so an absent include is reported through id before
            // its nested binding is built.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceAirSwitchPlanListBinding((LinearLayout) rootView, btAdd, rv, srl, commonTitle);
        }
        // Turns the failing id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
