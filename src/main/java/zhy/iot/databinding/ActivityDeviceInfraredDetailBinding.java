/*
 * Wraps the inflated activity_device_infrared_detail layout in an object whose final fields hold
 * its required child views, so callers reach them without their own lookups. Both inflate methods
 * build the view tree and pass its root to bind. bind resolves each id in a fixed order, then
 * either calls the constructor or throws. The common_title view is not stored itself; it is
 * wrapped in a CommonTitleBlackBinding that becomes a nested field.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_infrared_detail.xml: b, c, d, footerLayout, ivNoInfraredList,
 * refreshLayout and 1 more views. e is the same view as refreshLayout.
 */
public final class ActivityDeviceInfraredDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    /**
     * Holds a nested binding rather than a view; bind creates it only after every other lookup has
     * succeeded, and the constructor takes it last.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView d;

    /**
     * Never looked up on its own: the constructor copies refreshLayout into it, so e ==
     * refreshLayout holds for every instance.
     */
    @NonNull
    public final SwipeRefreshLayout e;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView ivNoInfraredList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are positional, and b and c share the type View, so swapping them still compiles
     * but binds the wrong widgets.
     */
    public ActivityDeviceInfraredDetailBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull RecyclerView d, @NonNull LinearLayout footerLayout, @NonNull ImageView ivNoInfraredList, @NonNull SwipeRefreshLayout refreshLayout, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.footerLayout = footerLayout;
        this.ivNoInfraredList = ivNoInfraredList;
        this.refreshLayout = refreshLayout;
        this.commonTitle = commonTitle;
        this.e = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceInfraredDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the XML root are not turned into layout params,
        // so the caller supplies them when adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceInfraredDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, not parent, which is
        // what bind needs; when attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_device_infrared_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceInfraredDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The block's last statement returns, so control only reaches the throw below through a
        // break, with id left at the failed lookup.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            // findChildViewById is generic, so the result is cast on assignment; a view with this
            // id but another class throws ClassCastException here instead of reaching the throw
            // below.
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.iv_no_infrared_list;
            ImageView ivNoInfraredList = ViewBindings.findChildViewById(rootView, id);
            if (ivNoInfraredList == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Requires the layout's root element to be a LinearLayout, otherwise
            // ClassCastException.
            return new ActivityDeviceInfraredDetailBinding((LinearLayout) rootView, b, c, d, footerLayout, ivNoInfraredList, refreshLayout, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
