/*
 * Binds the activity_ir_control_list layout: a RecyclerView, a search field and the shared title
 * bar. inflate creates the tree and passes its top view to bind. bind resolves rv_ir_list,
 * rv_ir_sv and common_title in that order and either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_control_list.xml: rvIrList, rvIrSv, commonTitle.
 */
public final class ActivityIrControlListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rvIrList;

    /**
     * Holds the androidx.appcompat SearchView, not the platform one; the view under rv_ir_sv must
     * be that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SearchView rvIrSv;

    /**
     * Parameters are in lookup order, with commonTitle last, which differs from field declaration
     * order.
     */
    public ActivityIrControlListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvIrList, @NonNull SearchView rvIrSv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rvIrList = rvIrList;
        this.rvIrSv = rvIrSv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrControlListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrControlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's top view; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_ir_control_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrControlListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A break from any check leaves id at the failed lookup, so later ids are never searched.
        missingId: {
            id = R.id.rv_ir_list;
            RecyclerView rvIrList = ViewBindings.findChildViewById(rootView, id);
            if (rvIrList == null) {
                break missingId;
            }
            id = R.id.rv_ir_sv;
            SearchView rvIrSv = ViewBindings.findChildViewById(rootView, id);
            if (rvIrSv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's inner views are resolved by CommonTitleBlackBinding.bind; this method
            // only checks that common_title exists.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityIrControlListBinding((LinearLayout) rootView, rvIrList, rvIrSv, commonTitle);
        }
        // Example: a layout without rv_ir_sv breaks at the second check, and the message ends with
        // id/rv_ir_sv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
