/*
 * Holds thirteen required views of the fragment_home_new layout beside its LinearLayout root,
 * mixing platform widgets with AndroidX SwipeRefreshLayout and ViewPager2 and Material
 * AppBarLayout and TabLayout. Both inflate overloads inflate without attaching and pass the tree
 * to bind, the single place where views are resolved. bind looks up the ids in a fixed order, from
 * m to v_select_home, and throws NullPointerException naming the first that is absent, so a
 * returned binding has every field non-null. Fields are declared alphabetically, while the
 * constructor and bind follow the lookup order.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import zhy.iot.R;

/**
 * View binding for fragment_home_new.xml: m, refreshLayout, tabLayout, tvBadge, viewPager, appbar
 * and 7 more views.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivManagerRoom;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivRoomBg;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Kept as plain View, like vSelectHome, so bind accepts any widget type under this id.
     */
    @NonNull
    public final View l;

    @NonNull
    public final TextView m;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final View vSelectHome;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Fourteen parameters in lookup order, not field order; two swapped arguments of the same
     * type, such as two of the five ImageViews, would still compile but store each view under the
     * other's field.
     */
    public FragmentHomeNewBinding(@NonNull LinearLayout rootView, @NonNull TextView m, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull TextView tvBadge, @NonNull ViewPager2 viewPager, @NonNull AppBarLayout appbar, @NonNull ImageView ivAdd, @NonNull ImageView ivManagerRoom, @NonNull ImageView ivMsg, @NonNull ImageView ivRoomBg, @NonNull ImageView ivSearch, @NonNull View l, @NonNull View vSelectHome) {
        this.rootView = rootView;
        this.m = m;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvBadge = tvBadge;
        this.viewPager = viewPager;
        this.appbar = appbar;
        this.ivAdd = ivAdd;
        this.ivManagerRoom = ivManagerRoom;
        this.ivMsg = ivMsg;
        this.ivRoomBg = ivRoomBg;
        this.ivSearch = ivSearch;
        this.l = l;
        this.vSelectHome = vSelectHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root; passing true would return parent
        // instead.
        View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            // TabLayout and the AppBarLayout below come from the Material Components library; a
            // view of another class under these ids makes the assignment throw ClassCastException.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_badge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }
            id = R.id.view_pager;
            // ViewPager2 is only located here; this class sets no adapter on it and does not
            // connect it to tabLayout.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.iv_manager_room;
            ImageView ivManagerRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivManagerRoom == null) {
                break missingId;
            }
            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }
            id = R.id.iv_room_bg;
            ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBg == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.v_select_home;
            View vSelectHome = ViewBindings.findChildViewById(rootView, id);
            if (vSelectHome == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups return a view; the root cast needs a
            // LinearLayout root.
            return new FragmentHomeNewBinding((LinearLayout) rootView, m, refreshLayout, tabLayout, tvBadge, viewPager, appbar, ivAdd, ivManagerRoom, ivMsg, ivRoomBg, ivSearch, l, vSelectHome);
        }
        // Example: if iv_search is missing but every earlier id is present, id is R.id.iv_search
        // at the break, and neither l nor v_select_home is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
