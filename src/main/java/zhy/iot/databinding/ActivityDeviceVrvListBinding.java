/*
 * Binds the activity_device_vrv_list layout: a RecyclerView, a SwipeRefreshLayout and a
 * common_title view wrapped in its own CommonTitleBlackBinding. inflate creates the tree. bind
 * looks up b, refresh_layout and common_title in that order, wraps the title view in its nested
 * binding and passes all three to the constructor. A missing id ends binding with a
 * NullPointerException naming it.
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
 * View binding for activity_device_vrv_list.xml: b, btnAction, refreshLayout, commonTitle. c is
 * the same view as refreshLayout.
 * btnAction is the same view as b.
 */
public final class ActivityDeviceVrvListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView b;

    /**
     * Typed RecyclerView, like b, from which the constructor copies it; bind has no lookup under
     * this name.
     */
    @NonNull
    public final RecyclerView btnAction;

    @NonNull
    public final SwipeRefreshLayout c;

    /**
     * A nested binding that bind builds from the common_title view; the views inside that title
     * are reached through it, not through fields of this class.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ActivityDeviceVrvListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull SwipeRefreshLayout refreshLayout, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.refreshLayout = refreshLayout;
        this.commonTitle = commonTitle;
        // c gets refreshLayout's value, so both names reach the one SwipeRefreshLayout.
        this.c = refreshLayout;
        this.btnAction = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceVrvListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceVrvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root and not parent; addView
        // below attaches it when asked.
        View root = inflater.inflate(R.layout.activity_device_vrv_list, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceVrvListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            RecyclerView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.common_title;
            // Fetched as plain View first, so the null check can report common_title by id before
            // any nested binding is attempted.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Exceptions from CommonTitleBlackBinding.bind pass through unchanged; this block's
            // message only covers the three ids looked up above.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceVrvListBinding((LinearLayout) rootView, b, refreshLayout, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
