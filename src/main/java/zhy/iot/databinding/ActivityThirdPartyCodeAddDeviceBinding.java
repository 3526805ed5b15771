/*
 * Maps the views of layout activity_third_party_code_add_device onto typed fields: a TabLayout, a
 * TextView, a ViewPager2 and an included title wrapped in CommonTitleBlackBinding. inflate builds
 * the tree and passes its root to bind. bind finds these four children by id in that order and
 * throws a NullPointerException naming the first absent one.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import zhy.iot.R;

/**
 * View binding for activity_third_party_code_add_device.xml: tl, tvSel, vp2, commonTitle.
 */
public final class ActivityThirdPartyCodeAddDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TabLayout tl;

    @NonNull
    public final TextView tvSel;

    @NonNull
    public final ViewPager2 vp2;

    public ActivityThirdPartyCodeAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl, @NonNull TextView tvSel, @NonNull ViewPager2 vp2, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.tl = tl;
        this.tvSel = tvSel;
        this.vp2 = vp2;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityThirdPartyCodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityThirdPartyCodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // parent still supplies layout params. Attaching happens separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_third_party_code_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdPartyCodeAddDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each miss breaks out of this labeled block and the only normal exit is the return, so
        // the lines after it run only when a view is missing.
        missingId: {
            id = R.id.tl;
            TabLayout tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            id = R.id.tv_sel;
            TextView tvSel = ViewBindings.findChildViewById(rootView, id);
            if (tvSel == null) {
                break missingId;
            }
            id = R.id.vp2;
            // findChildViewById is generic, so if a view of another class carries the vp2 id, the
            // assignment throws ClassCastException here instead of yielding null.
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires a LinearLayout root, and the arguments must keep the constructor's
            // order, with commonTitle last.
            return new ActivityThirdPartyCodeAddDeviceBinding((LinearLayout) rootView, tl, tvSel, vp2, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
