/*
 * Gives typed access to the activity_mac_mag layout's RecyclerView, SwipeRefreshLayout and
 * included title. bind looks up rv, swipe_refresh and common_title in that order and throws a
 * NullPointerException for the first missing id. The constructor then stores the refresh layout
 * under two field names.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_mac_mag.xml: rv, swipeRefresh, commonTitle. srl is the same view as
 * swipeRefresh.
 */
public final class ActivityMacMagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rv;

    /**
     * Has no lookup or constructor parameter of its own; the constructor copies the swipeRefresh
     * argument, so a change made through either field, such as toggling the refresh indicator,
     * acts on one widget.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes four arguments though it sets five fields, since srl is filled from swipeRefresh.
     */
    public ActivityMacMagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
        this.commonTitle = commonTitle;
        this.srl = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the caller supplies a container and attaches getRoot() itself.
     */
    @NonNull
    public static ActivityMacMagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMacMagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attaching under this method's
        // control; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mac_mag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMacMagBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // Example: a layout that has rv but no swipe_refresh fails here, and the message names
            // swipe_refresh even if common_title is also absent.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityMacMagBinding((LinearLayout) rootView, rv, swipeRefresh, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
