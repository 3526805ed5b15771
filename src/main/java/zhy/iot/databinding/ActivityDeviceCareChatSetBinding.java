/*
 * Binds one layout: a Button, an ImageView, five RelativeLayout containers, four SwitchButton
 * toggles from the kyleduo library and two TextViews, all found once by id under one root. inflate
 * creates the layout and hands its root to bind. bind checks each id in order and either builds
 * the object or throws, naming the first missing id. There is no included title here, so every
 * field except the root comes from a direct lookup.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_device_care_chat_set.xml: btExit, ivSosMemberArrow, rlGroupReceive,
 * rlPush, rlReceive, rlSend and 7 more views.
 */
public final class ActivityDeviceCareChatSetBinding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btExit;

    @NonNull
    public final ImageView ivSosMemberArrow;

    @NonNull
    public final RelativeLayout rlGroupReceive;

    @NonNull
    public final RelativeLayout rlPush;

    @NonNull
    public final RelativeLayout rlReceive;

    @NonNull
    public final RelativeLayout rlSend;

    @NonNull
    public final RelativeLayout rlSosMember;

    /**
     * The four SwitchButton fields come from com.kyleduo.switchbutton. bind assigns them through a
     * generic lookup, so a view with a matching id but another type fails with ClassCastException.
     */
    @NonNull
    public final SwitchButton swGroupReceive;

    @NonNull
    public final SwitchButton swPush;

    @NonNull
    public final SwitchButton swReceive;

    @NonNull
    public final SwitchButton swSend;

    @NonNull
    public final TextView tvMemberId;

    @NonNull
    public final TextView tvSosMember;

    /**
     * Five RelativeLayout, four SwitchButton and two TextView parameters share types, so swapping
     * two in a call compiles silently; bind's call must keep this order.
     */
    public ActivityDeviceCareChatSetBinding(@NonNull LinearLayout rootView, @NonNull Button btExit, @NonNull ImageView ivSosMemberArrow, @NonNull RelativeLayout rlGroupReceive, @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlReceive, @NonNull RelativeLayout rlSend, @NonNull RelativeLayout rlSosMember, @NonNull SwitchButton swGroupReceive, @NonNull SwitchButton swPush, @NonNull SwitchButton swReceive, @NonNull SwitchButton swSend, @NonNull TextView tvMemberId, @NonNull TextView tvSosMember) {
        this.rootView = rootView;
        this.btExit = btExit;
        this.ivSosMemberArrow = ivSosMemberArrow;
        this.rlGroupReceive = rlGroupReceive;
        this.rlPush = rlPush;
        this.rlReceive = rlReceive;
        this.rlSend = rlSend;
        this.rlSosMember = rlSosMember;
        this.swGroupReceive = swGroupReceive;
        this.swPush = swPush;
        this.swReceive = swReceive;
        this.swSend = swSend;
        this.tvMemberId = tvMemberId;
        this.tvSosMember = tvSosMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareChatSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareChatSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so parent only supplies layout params
        // and the layout's own root comes back. It is added to parent below only when asked, and
        // bind always receives that root.
        View root = inflater.inflate(R.layout.activity_device_care_chat_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCareChatSetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every step stores id before looking it up and leaves the block on null, so reaching the
        // return means all thirteen views exist. The order here fixes which id is reported when
        // more than one is missing.
        missingId: {
            id = R.id.bt_exit;
            Button btExit = ViewBindings.findChildViewById(rootView, id);
            if (btExit == null) {
                break missingId;
            }
            id = R.id.iv_sos_member_arrow;
            ImageView ivSosMemberArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSosMemberArrow == null) {
                break missingId;
            }
            id = R.id.rl_group_receive;
            RelativeLayout rlGroupReceive = ViewBindings.findChildViewById(rootView, id);
            if (rlGroupReceive == null) {
                break missingId;
            }
            id = R.id.rl_push;
            RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
            if (rlPush == null) {
                break missingId;
            }
            id = R.id.rl_receive;
            RelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
            if (rlReceive == null) {
                break missingId;
            }
            id = R.id.rl_send;
            RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
            if (rlSend == null) {
                break missingId;
            }
            id = R.id.rl_sos_member;
            RelativeLayout rlSosMember = ViewBindings.findChildViewById(rootView, id);
            if (rlSosMember == null) {
                break missingId;
            }
            // The switches are checked after all containers, so a layout missing both rl_push and
            // sw_push reports rl_push.
            id = R.id.sw_group_receive;
            SwitchButton swGroupReceive = ViewBindings.findChildViewById(rootView, id);
            if (swGroupReceive == null) {
                break missingId;
            }
            id = R.id.sw_push;
            SwitchButton swPush = ViewBindings.findChildViewById(rootView, id);
            if (swPush == null) {
                break missingId;
            }
            id = R.id.sw_receive;
            SwitchButton swReceive = ViewBindings.findChildViewById(rootView, id);
            if (swReceive == null) {
                break missingId;
            }
            id = R.id.sw_send;
            SwitchButton swSend = ViewBindings.findChildViewById(rootView, id);
            if (swSend == null) {
                break missingId;
            }
            id = R.id.tv_member_id;
            TextView tvMemberId = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberId == null) {
                break missingId;
            }
            id = R.id.tv_sos_member;
            TextView tvSosMember = ViewBindings.findChildViewById(rootView, id);
            if (tvSosMember == null) {
                break missingId;
            }
            // No nested binding is built here; the only step left that can fail is the
            // LinearLayout cast of the root.
            return new ActivityDeviceCareChatSetBinding((LinearLayout) rootView, btExit, ivSosMemberArrow, rlGroupReceive, rlPush, rlReceive, rlSend, rlSosMember, swGroupReceive, swPush, swReceive, swSend, tvMemberId, tvSosMember);
        }
        // Reached only by a break: with every container present but sw_push absent, id is
        // R.id.sw_push, and its resource name, of the form package:type/entry, ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null return keeps the non-null field annotations
        // true for any binding that is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
