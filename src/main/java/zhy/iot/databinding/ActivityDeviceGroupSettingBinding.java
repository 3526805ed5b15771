/*
 * Binds the activity_device_group_setting layout: a delete button, five RelativeLayout rows,
 * several single-letter views, a SwipeRefreshLayout and a nested title bar. inflate builds the
 * tree and delegates to bind. bind resolves every id in a fixed order and passes the results to
 * the constructor, or throws naming the first missing id. The constructor fills each field from
 * its argument and then sets k from the srl argument, so k needs no lookup of its own.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_group_setting.xml: btDelDevice, c, d, h, l, m and 13 more
 * views. k is the same view as srl.
 */
public final class ActivityDeviceGroupSettingBinding implements ViewBinding {
    /**
     * Root of the screen. bind casts the received view to LinearLayout, so the layout must use
     * that as its top element.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btDelDevice;

    @NonNull
    public final ImageView c;

    /**
     * Title bar binding, built in bind from the view found at common_title.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final View h;

    /**
     * Has no id lookup and no constructor parameter of its own. Its value comes only from the srl
     * argument.
     */
    @NonNull
    public final SwipeRefreshLayout k;

    @NonNull
    public final CheckBox l;

    @NonNull
    public final CheckBox m;

    @NonNull
    public final CheckBox n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final View r;

    @NonNull
    public final RelativeLayout rlAdvanceSet;

    @NonNull
    public final RelativeLayout rlLog;

    @NonNull
    public final RelativeLayout rlMagRoom;

    @NonNull
    public final RelativeLayout rlMeshDev;

    @NonNull
    public final RelativeLayout rlResetName;

    /**
     * Found at srl. k holds this same object, so a listener or refreshing state set through either
     * field applies to one layout.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final View w;

    /**
     * There is one parameter fewer than there are fields, because k takes no argument. Several
     * parameters are plain View and several are TextView or CheckBox, so argument order must match
     * bind's call exactly or views would be bound under the wrong names without any compile error.
     */
    public ActivityDeviceGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btDelDevice, @NonNull ImageView c, @NonNull View d, @NonNull View h, @NonNull CheckBox l, @NonNull CheckBox m, @NonNull CheckBox n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull View r, @NonNull RelativeLayout rlAdvanceSet, @NonNull RelativeLayout rlLog, @NonNull RelativeLayout rlMagRoom, @NonNull RelativeLayout rlMeshDev, @NonNull RelativeLayout rlResetName, @NonNull SwipeRefreshLayout srl, @NonNull View w, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btDelDevice = btDelDevice;
        this.c = c;
        this.d = d;
        this.h = h;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.rlAdvanceSet = rlAdvanceSet;
        this.rlLog = rlLog;
        this.rlMagRoom = rlMagRoom;
        this.rlMeshDev = rlMeshDev;
        this.rlResetName = rlResetName;
        this.srl = srl;
        this.w = w;
        this.commonTitle = commonTitle;
        // Assigned last, from the srl argument, so k and srl refer to one object.
        this.k = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent supplying only layout params. Attaching happens after
        // inflation, and only when the flag is set.
        View root = inflater.inflate(R.layout.activity_device_group_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves twenty ids in this order: bt_del_device, c, d, h, l, m, n, o, p, q, r, the five rl_
     * rows, srl, w and common_title. The first one missing ends the search. Example: if rl_log is
     * absent, every lookup before it succeeds, id holds R.id.rl_log, and the exception names it.
     */
    @NonNull
    public static ActivityDeviceGroupSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw below. Success
        // leaves through the return inside it.
        missingId: {
            id = R.id.bt_del_device;
            Button btDelDevice = ViewBindings.findChildViewById(rootView, id);
            if (btDelDevice == null) {
                break missingId;
            }
            id = R.id.c;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.l;
            // The declared type CheckBox means the view with this id must be a CheckBox or a
            // subclass, or the assignment throws ClassCastException.
            CheckBox l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            CheckBox m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            CheckBox n = ViewBindings.findChildViewById(rootView, id);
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
            View r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.rl_advance_set;
            RelativeLayout rlAdvanceSet = ViewBindings.findChildViewById(rootView, id);
            if (rlAdvanceSet == null) {
                break missingId;
            }
            id = R.id.rl_log;
            RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
            if (rlLog == null) {
                break missingId;
            }
            id = R.id.rl_mag_room;
            RelativeLayout rlMagRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlMagRoom == null) {
                break missingId;
            }
            id = R.id.rl_mesh_dev;
            RelativeLayout rlMeshDev = ViewBindings.findChildViewById(rootView, id);
            if (rlMeshDev == null) {
                break missingId;
            }
            id = R.id.rl_reset_name;
            RelativeLayout rlResetName = ViewBindings.findChildViewById(rootView, id);
            if (rlResetName == null) {
                break missingId;
            }
            // The view found here is later stored twice, as srl and as k.
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.w;
            View w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only after all direct lookups have succeeded. Lookups of the title bar's own
            // children happen in CommonTitleBlackBinding.bind.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast to LinearLayout takes effect here. The arguments must keep the
            // constructor's parameter order.
            return new ActivityDeviceGroupSettingBinding((LinearLayout) rootView, btDelDevice, c, d, h, l, m, n, o, p, q, r, rlAdvanceSet, rlLog, rlMagRoom, rlMeshDev, rlResetName, srl, w, commonTitle);
        }
        // Reached only through a break. getResourceName renders the failing id as its
        // package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
