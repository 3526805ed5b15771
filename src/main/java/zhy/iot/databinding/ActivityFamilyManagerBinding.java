/*
 * Gives typed access to the views of the activity_family_manager layout through the same
 * inflate-then-bind path: inflate produces the root, bind finds the four required views in order
 * and wraps common_title in a CommonTitleBlackBinding, and a missing view ends in a
 * NullPointerException naming it.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_family_manager.xml: b, c, d, commonTitle. b is the view bt_link_to.
 */
public final class ActivityFamilyManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Typed as RecyclerView, so the view under R.id.d must be one or bind fails with
     * ClassCastException at its lookup.
     */
    @NonNull
    public final RecyclerView d;

    /**
     * Parameter order follows bind's lookup order, not field order; commonTitle comes last.
     */
    public ActivityFamilyManagerBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull RecyclerView d, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_family_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // If the layout lacks this ID, bind breaks out at once, before c, d and common_title
            // are searched.
            id = R.id.bt_link_to;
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
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only once all four IDs were found; any exception from the nested bind
            // propagates unchanged.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityFamilyManagerBinding((LinearLayout) rootView, b, c, d, commonTitle);
        }
        // For example, if c is absent, id still holds R.id.c when the block is left, so
        // getResourceName yields c's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
