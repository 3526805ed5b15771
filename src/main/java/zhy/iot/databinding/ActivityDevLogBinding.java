/*
 * Wraps the activity_dev_log layout: a RecyclerView, a SwipeRefreshLayout and an included title
 * that gets its own CommonTitleBlackBinding. inflate creates the tree and hands its root to bind.
 * bind finds the three ids in order, throws a NullPointerException naming the first one that is
 * absent, and otherwise builds the binding with the root cast to LinearLayout.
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
 * View binding for activity_dev_log.xml: b, c, commonTitle.
 */
public final class ActivityDevLogBinding implements ViewBinding {
    /**
     * The view handed to bind, cast there to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView b;

    @NonNull
    public final SwipeRefreshLayout c;

    /**
     * A nested binding built from the view under common_title, not a view.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Stores its arguments unchecked; only bind ensures they come from one inflated tree.
     */
    public ActivityDevLogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull SwipeRefreshLayout c, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDevLogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDevLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root and not parent;
        // attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_dev_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevLogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The ids are checked as b, c, then common_title. If b and c are both absent, only b is
        // named, because the block exits at the first failure.
        missingId: {
            id = R.id.b;
            RecyclerView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            SwipeRefreshLayout c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The include is bound only after both other views have been found.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDevLogBinding((LinearLayout) rootView, b, c, commonTitle);
        }
        // For example, a missing c produces the message followed by a full resource name ending in
        // id/c.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
