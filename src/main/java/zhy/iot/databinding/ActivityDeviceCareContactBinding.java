/*
 * Binds one layout: a Button, a SwitchButton, a TabLayout, a ViewPager2, a SegmentedButtonGroup,
 * several TextViews and an included title, each found once by id under one root. inflate creates
 * the layout and passes its root to bind. bind checks fifteen ids in a fixed order, wraps the
 * title in its own binding and then calls the constructor. A missing id makes bind throw with that
 * id's name, so the object is either complete or never created.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

import com.view.SegmentedButtonGroup;

import zhy.iot.R;

/**
 * View binding for activity_device_care_contact.xml: btnInvite, c, deviceText, g, groupText,
 * ownerText and 9 more views.
 */
public final class ActivityDeviceCareContactBinding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView deviceText;

    @NonNull
    public final View g;

    @NonNull
    public final TextView groupText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final SwitchButton pushSwitch;

    @NonNull
    public final TextView pushTitleText;

    /**
     * SegmentedButtonGroup comes from com.view. bind's generic lookup casts on assignment, so the
     * view with id segment_group must be of that type or ClassCastException follows.
     */
    @NonNull
    public final SegmentedButtonGroup segmentGroup;

    /**
     * tabLayout and viewPager are only found here; nothing in this class links them, so any
     * pairing is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvDeviceNameId;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvOwnerId;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Seven TextView parameters share one type, so swapping two in a call compiles and binds the
     * wrong views; bind's argument order must match this one.
     */
    public ActivityDeviceCareContactBinding(@NonNull LinearLayout rootView, @NonNull Button btnInvite, @NonNull View c, @NonNull TextView deviceText, @NonNull View g, @NonNull TextView groupText, @NonNull TextView ownerText, @NonNull SwitchButton pushSwitch, @NonNull TextView pushTitleText, @NonNull SegmentedButtonGroup segmentGroup, @NonNull TabLayout tabLayout, @NonNull TextView tvDeviceNameId, @NonNull TextView tvGroupId, @NonNull TextView tvOwnerId, @NonNull ViewPager2 viewPager, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btnInvite = btnInvite;
        this.c = c;
        this.deviceText = deviceText;
        this.g = g;
        this.groupText = groupText;
        this.ownerText = ownerText;
        this.pushSwitch = pushSwitch;
        this.pushTitleText = pushTitleText;
        this.segmentGroup = segmentGroup;
        this.tabLayout = tabLayout;
        this.tvDeviceNameId = tvDeviceNameId;
        this.tvGroupId = tvGroupId;
        this.tvOwnerId = tvOwnerId;
        this.viewPager = viewPager;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false yields layout params from parent but
        // no attachment. The manual add below happens only when requested, and bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_device_care_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCareContactBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each step sets id and then leaves the block on null, so the constructor is only reached
        // after all fifteen lookups succeed. The order of the steps decides which id is named when
        // several are missing.
        missingId: {
            id = R.id.btn_invite;
            Button btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.device_text;
            TextView deviceText = ViewBindings.findChildViewById(rootView, id);
            if (deviceText == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.group_text;
            TextView groupText = ViewBindings.findChildViewById(rootView, id);
            if (groupText == null) {
                break missingId;
            }
            id = R.id.owner_text;
            TextView ownerText = ViewBindings.findChildViewById(rootView, id);
            if (ownerText == null) {
                break missingId;
            }
            id = R.id.push_switch;
            SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }
            id = R.id.push_title_text;
            TextView pushTitleText = ViewBindings.findChildViewById(rootView, id);
            if (pushTitleText == null) {
                break missingId;
            }
            id = R.id.segment_group;
            SegmentedButtonGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
            if (segmentGroup == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_device_name_id;
            TextView tvDeviceNameId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNameId == null) {
                break missingId;
            }
            id = R.id.tv_group_id;
            TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupId == null) {
                break missingId;
            }
            id = R.id.tv_owner_id;
            TextView tvOwnerId = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerId == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // common_title is checked last, so a layout missing both it and view_pager reports
            // view_pager.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is found as a plain View and wrapped by CommonTitleBlackBinding.bind; that
            // binding, not the raw view, is stored.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast assumes the root is a LinearLayout; any other root throws
            // ClassCastException here even after every lookup passed.
            return new ActivityDeviceCareContactBinding((LinearLayout) rootView, btnInvite, c, deviceText, g, groupText, ownerText, pushSwitch, pushTitleText, segmentGroup, tabLayout, tvDeviceNameId, tvGroupId, tvOwnerId, viewPager, commonTitle);
        }
        // Reached only by a break: if every id through owner_text exists but push_switch does not,
        // id is R.id.push_switch and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever holds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
