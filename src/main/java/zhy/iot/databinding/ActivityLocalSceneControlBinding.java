/*
 * Gives typed access to the activity_local_scene_control layout's search view, tab layout, view
 * pager and included title, using the same ids and lookup order as the other scene bindings in
 * this package. Both inflate paths pass the inflated root to bind, which stops at the first
 * missing id and reports it in a NullPointerException. A binding that is returned therefore has
 * all four references set.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zhy.iot.R;

/**
 * View binding for activity_local_scene_control.xml: lsSv, lsTb, lsVp, commonTitle.
 */
public final class ActivityLocalSceneControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Typed as the androidx.appcompat SearchView, so the view under ls_sv must be of that class or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SearchView lsSv;

    @NonNull
    public final TabLayout lsTb;

    @NonNull
    public final ViewPager lsVp;

    /**
     * Every argument is stored as given; the title arrives already wrapped in its own binding.
     */
    public ActivityLocalSceneControlBinding(@NonNull LinearLayout rootView, @NonNull SearchView lsSv, @NonNull TabLayout lsTb, @NonNull ViewPager lsVp, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.lsSv = lsSv;
        this.lsTb = lsTb;
        this.lsVp = lsVp;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ActivityLocalSceneControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityLocalSceneControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_scene_control, parent, false);
        // addView runs only when attachToParent is true, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalSceneControlBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.ls_sv;
            SearchView lsSv = ViewBindings.findChildViewById(rootView, id);
            if (lsSv == null) {
                break missingId;
            }
            id = R.id.ls_tb;
            TabLayout lsTb = ViewBindings.findChildViewById(rootView, id);
            if (lsTb == null) {
                break missingId;
            }
            id = R.id.ls_vp;
            ViewPager lsVp = ViewBindings.findChildViewById(rootView, id);
            if (lsVp == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Reached only when all four lookups succeeded; the root must be a LinearLayout for
            // the cast.
            return new ActivityLocalSceneControlBinding((LinearLayout) rootView, lsSv, lsTb, lsVp, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
