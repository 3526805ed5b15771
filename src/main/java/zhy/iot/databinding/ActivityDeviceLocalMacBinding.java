/*
 * Binds the activity_device_local_mac layout: a title bar held as its own nested binding, a
 * TabLayout and a ViewPager under a LinearLayout root. inflate builds the view tree and passes its
 * root to bind. bind looks up common_title, add_tab and vp in that order and throws naming the
 * first one missing. The nested title binding is built from the found title view before the
 * remaining lookups run.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * View binding for activity_device_local_mac.xml: commonTitle, addTab, vp.
 */
public final class ActivityDeviceLocalMacBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout addTab;

    /**
     * A nested binding rather than a plain view. Its root is the view bind found under the
     * common_title id.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ViewPager vp;

    public ActivityDeviceLocalMacBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBlackBinding commonTitle, @NonNull TabLayout addTab, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.addTab = addTab;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLocalMacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLocalMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because the third argument is false. addView does the
        // attaching, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_device_local_mac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLocalMacBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title view goes to CommonTitleBlackBinding.bind right after it is found, before
            // add_tab is checked. Whatever that call does therefore happens even when a later view
            // here turns out missing.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            id = R.id.add_tab;
            TabLayout addTab = ViewBindings.findChildViewById(rootView, id);
            if (addTab == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, commonTitle before addTab, which differs
            // from the field declaration order.
            return new ActivityDeviceLocalMacBinding((LinearLayout) rootView, commonTitle, addTab, vp);
        }
        // id names whichever of the three lookups returned null first. For example, it is
        // R.id.add_tab when the title was found but the tab layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
