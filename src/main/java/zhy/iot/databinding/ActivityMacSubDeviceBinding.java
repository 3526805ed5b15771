/*
 * Binds the sub-device list screen's layout to typed fields. inflate inflates the layout without
 * attaching and passes the root to bind, which looks up the add button, the refresh layout, the
 * list and the shared title in that order. If every view is found, bind returns a new instance;
 * otherwise the first missing id ends up in an exception message. The refresh layout is exposed
 * under three field names that all point to one object.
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
 * View binding for activity_mac_sub_device.xml: btAdd, refreshButton, rv, commonTitle. srl is the
 * same view as refreshButton. swipeRefreshLayout is the same view as refreshButton.
 */
public final class ActivityMacSubDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * The same SwipeRefreshLayout is also stored in srl and swipeRefreshLayout, so listeners or
     * refresh state set through one field apply to all three.
     */
    @NonNull
    public final SwipeRefreshLayout refreshButton;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes the refresh layout once and fills the two alias fields from it, so the three fields
     * can never point to different views.
     */
    public ActivityMacSubDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull SwipeRefreshLayout refreshButton, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.refreshButton = refreshButton;
        this.rv = rv;
        this.commonTitle = commonTitle;
        this.srl = refreshButton;
        this.swipeRefreshLayout = refreshButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMacSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMacSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps control of attaching here; with attachToParent
        // true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_mac_sub_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMacSubDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // On the first null lookup the break skips the construction below, so no partly filled
        // binding is ever returned.
        missingId: {
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }
            id = R.id.refresh_button;
            SwipeRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Passes the root cast to LinearLayout; a root of another type throws
            // ClassCastException here.
            return new ActivityMacSubDeviceBinding((LinearLayout) rootView, btAdd, refreshButton, rv, commonTitle);
        }
        // id still holds the last id tried, which is the one whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
