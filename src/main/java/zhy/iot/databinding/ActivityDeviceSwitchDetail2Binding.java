/*
 * Wraps one inflated activity_device_switch_detail2 layout and keeps its twenty child views and
 * the title binding as final fields. inflate inflates the layout and hands its root to bind. bind
 * searches each required id in a fixed order and throws on the first one that is absent. Only when
 * every lookup succeeds does it call the constructor, which stores the references and derives
 * three extra fields from two of the views it received. Because of this, the b, switchView and r
 * fields never have lookups of their own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_switch_detail2.xml: c, d, e, extraControl, extraInfo, extraStatus
 * and 14 more views. b is the same view as ivSwitch. r is the same view as tvSwitchStatus.
 * switchView is the same view as ivSwitch.
 */
public final class ActivityDeviceSwitchDetail2Binding implements ViewBinding {
    /**
     * The layout root given to bind and returned by getRoot; the cast in bind guarantees it is a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled by the constructor with the same object as ivSwitch; bind never searches for an id
     * named b.
     */
    @NonNull
    public final ImageView b;

    @NonNull
    public final View c;

    /**
     * A nested binding built from the common_title view; the title's own children are reached
     * through it.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View extraControl;

    @NonNull
    public final View extraInfo;

    @NonNull
    public final View extraStatus;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final ImageView ivDevice;

    /**
     * The view found under iv_switch; it backs b and switchView as well, so all three fields refer
     * to one ImageView.
     */
    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final RecyclerView l;

    @NonNull
    public final View m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    /**
     * Filled with the same object as tvSwitchStatus; there is no separate lookup for r.
     */
    @NonNull
    public final TextView r;

    @NonNull
    public final ImageView switchView;

    @NonNull
    public final TextView tvSwitchStatus;

    /**
     * Receives nineteen views plus the title binding. b, r and switchView are not parameters, so
     * replacing the ivSwitch or tvSwitchStatus argument also changes the fields that alias them.
     */
    public ActivityDeviceSwitchDetail2Binding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View extraControl, @NonNull View extraInfo, @NonNull View extraStatus, @NonNull View h, @NonNull View i, @NonNull ImageView ivDevice, @NonNull ImageView ivSwitch, @NonNull View j, @NonNull View k, @NonNull RecyclerView l, @NonNull View m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView tvSwitchStatus, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.extraControl = extraControl;
        this.extraInfo = extraInfo;
        this.extraStatus = extraStatus;
        this.h = h;
        this.i = i;
        this.ivDevice = ivDevice;
        this.ivSwitch = ivSwitch;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.tvSwitchStatus = tvSwitchStatus;
        this.commonTitle = commonTitle;
        // These aliases are assigned last, from arguments already stored above. Text set through r
        // shows up through tvSwitchStatus, and an image set through b or switchView shows up
        // through ivSwitch.
        this.b = ivSwitch;
        this.r = tvSwitchStatus;
        this.switchView = ivSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSwitchDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        // Using a null parent leaves the root without LayoutParams until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSwitchDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root that bind needs.
        // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_switch_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSwitchDetail2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Twenty lookups run in declaration order, from c through tv_switch_status and then
        // common_title. Example: if iv_switch and l are both absent, the nine lookups before
        // iv_switch succeed, the break happens at iv_switch, the message names iv_switch, and l is
        // never reached.
        missingId: {
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.extra_control;
            View extraControl = ViewBindings.findChildViewById(rootView, id);
            if (extraControl == null) {
                break missingId;
            }
            id = R.id.extra_info;
            View extraInfo = ViewBindings.findChildViewById(rootView, id);
            if (extraInfo == null) {
                break missingId;
            }
            id = R.id.extra_status;
            View extraStatus = ViewBindings.findChildViewById(rootView, id);
            if (extraStatus == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }
            // Only this lookup supplies the object behind ivSwitch, b and switchView; if it fails,
            // none of the three can be built.
            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }
            id = R.id.j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            RecyclerView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            View m = ViewBindings.findChildViewById(rootView, id);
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
            // The single source of both tvSwitchStatus and r.
            id = R.id.tv_switch_status;
            TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchStatus == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title view is wrapped only after all nineteen outer lookups have succeeded.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires a LinearLayout root; any other root throws ClassCastException
            // after all the lookups have already run.
            return new ActivityDeviceSwitchDetail2Binding((LinearLayout) rootView, c, d, e, extraControl, extraInfo, extraStatus, h, i, ivDevice, ivSwitch, j, k, l, m, n, o, p, q, tvSwitchStatus, commonTitle);
        }
        // Turns the integer id held at the moment of the break into its package:type/entry
        // resource name, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
