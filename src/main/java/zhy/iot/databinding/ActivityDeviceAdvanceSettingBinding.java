/*
 * Wraps the activity_device_advance_setting layout: seven TextViews, eleven RelativeLayouts and an
 * included title, found by nineteen lookups. inflate builds the tree and calls bind, which checks
 * the ids in the order written and throws a NullPointerException naming the first one that is
 * absent. When all are found, bind casts the root to LinearLayout and passes the views by position
 * to the constructor. All fields are final, so a binding reflects the tree as it was when bind
 * ran.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_advance_setting.xml: m, n, o, p, q, r and 13 more views.
 */
public final class ActivityDeviceAdvanceSettingBinding implements ViewBinding {
    /**
     * The view handed to bind, cast there to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding, not a view: it is declared second among the fields but is the last
     * constructor parameter.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    /**
     * The first of eleven RelativeLayout fields; each one is filled from its own lookup in bind,
     * none is copied from another field.
     */
    @NonNull
    public final RelativeLayout rlDhcp;

    @NonNull
    public final RelativeLayout rlHuawei;

    @NonNull
    public final RelativeLayout rlOta;

    @NonNull
    public final RelativeLayout rlRateTest;

    @NonNull
    public final RelativeLayout rlReset;

    @NonNull
    public final RelativeLayout rlService;

    @NonNull
    public final RelativeLayout rlSimulation;

    @NonNull
    public final RelativeLayout rlTest;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final RelativeLayout rlUpdate;

    @NonNull
    public final RelativeLayout rlWorkTime;

    /**
     * s is declared after the RelativeLayouts and looked up after rl_work_time, which matches its
     * position among the constructor's parameters.
     */
    @NonNull
    public final TextView s;

    /**
     * Eleven RelativeLayout parameters and seven TextView parameters share types, so swapping two
     * of them still compiles but stores the wrong views under those names. The call in bind must
     * keep exactly this order.
     */
    public ActivityDeviceAdvanceSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull RelativeLayout rlDhcp, @NonNull RelativeLayout rlHuawei, @NonNull RelativeLayout rlOta, @NonNull RelativeLayout rlRateTest, @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlService, @NonNull RelativeLayout rlSimulation, @NonNull RelativeLayout rlTest, @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlUpdate, @NonNull RelativeLayout rlWorkTime, @NonNull TextView s, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.rlDhcp = rlDhcp;
        this.rlHuawei = rlHuawei;
        this.rlOta = rlOta;
        this.rlRateTest = rlRateTest;
        this.rlReset = rlReset;
        this.rlService = rlService;
        this.rlSimulation = rlSimulation;
        this.rlTest = rlTest;
        this.rlTime = rlTime;
        this.rlUpdate = rlUpdate;
        this.rlWorkTime = rlWorkTime;
        this.s = s;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, not parent; with
        // attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_device_advance_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAdvanceSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // For example, if rl_reset and s are both absent, id is R.id.rl_reset at the break,
        // because rl_reset is checked first. Only that id is named; adding it and binding again
        // would then report s.
        missingId: {
            id = R.id.m;
            // The generic result is cast to TextView on assignment, so an element of another class
            // under m throws ClassCastException and is not reported as missing.
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            TextView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.rl_dhcp;
            // The rl_ ids are checked in the same order as the RelativeLayout parameters, from
            // rl_dhcp through rl_work_time.
            RelativeLayout rlDhcp = ViewBindings.findChildViewById(rootView, id);
            if (rlDhcp == null) {
                break missingId;
            }
            id = R.id.rl_huawei;
            RelativeLayout rlHuawei = ViewBindings.findChildViewById(rootView, id);
            if (rlHuawei == null) {
                break missingId;
            }
            id = R.id.rl_ota;
            RelativeLayout rlOta = ViewBindings.findChildViewById(rootView, id);
            if (rlOta == null) {
                break missingId;
            }
            id = R.id.rl_rate_test;
            RelativeLayout rlRateTest = ViewBindings.findChildViewById(rootView, id);
            if (rlRateTest == null) {
                break missingId;
            }
            id = R.id.rl_reset;
            RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
            if (rlReset == null) {
                break missingId;
            }
            id = R.id.rl_service;
            RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
            if (rlService == null) {
                break missingId;
            }
            id = R.id.rl_simulation;
            RelativeLayout rlSimulation = ViewBindings.findChildViewById(rootView, id);
            if (rlSimulation == null) {
                break missingId;
            }
            id = R.id.rl_test;
            RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
            if (rlTest == null) {
                break missingId;
            }
            id = R.id.rl_time;
            RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
            if (rlTime == null) {
                break missingId;
            }
            id = R.id.rl_update;
            RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdate == null) {
                break missingId;
            }
            id = R.id.rl_work_time;
            RelativeLayout rlWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (rlWorkTime == null) {
                break missingId;
            }
            id = R.id.s;
            TextView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.common_title;
            // The include's root is found like any other view; its inner views are handled only by
            // CommonTitleBlackBinding.bind, after all eighteen earlier ids have been found.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // every id was found. The arguments follow the constructor's order exactly, with
            // commonTitle last.
            return new ActivityDeviceAdvanceSettingBinding((LinearLayout) rootView, m, n, o, p, q, r, rlDhcp, rlHuawei, rlOta, rlRateTest, rlReset, rlService, rlSimulation, rlTest, rlTime, rlUpdate, rlWorkTime, s, commonTitle);
        }
        // For example, a tree without rl_time produces "Missing required view with ID: " followed
        // by a full resource name ending in id/rl_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
