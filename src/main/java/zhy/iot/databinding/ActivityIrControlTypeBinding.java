/*
 * Binds the activity_ir_control_type layout, exposing a RecyclerView and the shared title bar.
 * inflate passes the new tree to bind. bind resolves add_ir_rv and then common_title, and either
 * constructs the holder or throws a NullPointerException naming the missing id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_control_type.xml: addIrRv, commonTitle.
 */
public final class ActivityIrControlTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the list view found under add_ir_rv; it is non-null whenever the holder came from
     * bind.
     */
    @NonNull
    public final RecyclerView addIrRv;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Stores references only, with no lookups; callers using it directly must supply views from
     * one hierarchy.
     */
    public ActivityIrControlTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addIrRv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.addIrRv = addIrRv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrControlTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrControlTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's top view for bind; when attachToParent is true,
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ir_control_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrControlTypeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A failed check breaks with id left at that lookup, which the error path turns into a
        // name.
        missingId: {
            id = R.id.add_ir_rv;
            RecyclerView addIrRv = ViewBindings.findChildViewById(rootView, id);
            if (addIrRv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Only the presence of common_title is checked here; its inner views are resolved by
            // CommonTitleBlackBinding.bind.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityIrControlTypeBinding((LinearLayout) rootView, addIrRv, commonTitle);
        }
        // Example: if add_ir_rv is absent, common_title is never searched and the message ends
        // with id/add_ir_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
