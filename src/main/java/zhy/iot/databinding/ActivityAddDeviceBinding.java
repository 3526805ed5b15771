/*
 * Inflates or wraps the add-device layout, which holds a search row, two RecyclerViews and the
 * black title bar. bind finds the four children in order and throws a NullPointerException naming
 * the first missing id. On success it passes them to the constructor, which also exposes the data
 * list under a second name without another lookup.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_add_device.xml: rlSearch, rvListData, rvListTitle, commonTitle.
 * rvDevice is the same view as rvListData.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * Has no lookup and no constructor parameter of its own; it is filled from rvListData. An
     * adapter or scroll position set through either field therefore acts on the same RecyclerView.
     */
    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final RecyclerView rvListData;

    @NonNull
    public final RecyclerView rvListTitle;

    /**
     * No checks are made here. rvListData and rvListTitle share a type, so a caller that bypasses
     * bind must keep them in this order, or the data and title lists swap.
     */
    public ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvListData, @NonNull RecyclerView rvListTitle, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rlSearch = rlSearch;
        this.rvListData = rvListData;
        this.rvListTitle = rvListTitle;
        this.commonTitle = commonTitle;
        this.rvDevice = rvListData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: no parent layout params are applied, and the caller attaches the
        // root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run rl_search, rv_list_data, rv_list_title, common_title. If both list ids are
        // absent, rv_list_data breaks first and is the name reported.
        missingId: {
            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }
            id = R.id.rv_list_data;
            RecyclerView rvListData = ViewBindings.findChildViewById(rootView, id);
            if (rvListData == null) {
                break missingId;
            }
            id = R.id.rv_list_title;
            RecyclerView rvListTitle = ViewBindings.findChildViewById(rootView, id);
            if (rvListTitle == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Reached only after all four lookups succeed. The root passed to bind must be a
            // LinearLayout for this cast.
            return new ActivityAddDeviceBinding((LinearLayout) rootView, rlSearch, rvListData, rvListTitle, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
