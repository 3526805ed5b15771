/*
 * Maps the fragment_person2 layout onto 29 final fields under a LinearLayout root: one Button, one
 * FrameLayout, six ImageViews, fourteen RelativeLayouts, five TextViews and two plain Views.
 * inflate produces the tree and hands its root to bind. bind checks each id in field order and
 * calls the constructor only after every check passes, so every field of a built binding is
 * non-null. The first absent id ends bind with a NullPointerException that names it, and the ids
 * after it are never searched.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_person2.xml: btLogout, flUserInfo, ivAvatar, ivBd, ivHw, ivMacTip and
 * 23 more views.
 */
public final class FragmentPerson2Binding implements ViewBinding {
    /**
     * The LinearLayout that bind cast the given root to. getRoot returns it as the view that
     * displays this whole layout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Like every field here, it is assigned once in the constructor and never reassigned, so a
     * binding stays tied to the tree it was built from.
     */
    @NonNull
    public final Button btLogout;

    @NonNull
    public final FrameLayout flUserInfo;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBd;

    @NonNull
    public final ImageView ivHw;

    @NonNull
    public final ImageView ivMacTip;

    @NonNull
    public final ImageView ivMi;

    @NonNull
    public final ImageView ivTm;

    @NonNull
    public final RelativeLayout rlAboutUs;

    @NonNull
    public final RelativeLayout rlChangeAccount;

    @NonNull
    public final RelativeLayout rlCloud;

    @NonNull
    public final RelativeLayout rlDeviceRepair;

    @NonNull
    public final RelativeLayout rlFeedback;

    @NonNull
    public final RelativeLayout rlHelp;

    @NonNull
    public final RelativeLayout rlHideDevice;

    @NonNull
    public final RelativeLayout rlHomeMag;

    @NonNull
    public final RelativeLayout rlMacMag;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlMiniapp;

    @NonNull
    public final RelativeLayout rlProjectManage;

    @NonNull
    public final RelativeLayout rlQrcode;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final TextView tvBd;

    @NonNull
    public final TextView tvHw;

    @NonNull
    public final TextView tvMi;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTm;

    /**
     * Declared as plain View, so bind accepts a widget of any class under this id; the same holds
     * for vQrcode.
     */
    @NonNull
    public final View vProjectManage;

    @NonNull
    public final View vQrcode;

    /**
     * Takes the 29 views in the order bind finds them. Many neighbouring parameters share a type,
     * for example the fourteen RelativeLayouts, so a call with two of them swapped still compiles
     * and binds the wrong view to a field.
     */
    public FragmentPerson2Binding(@NonNull LinearLayout rootView, @NonNull Button btLogout, @NonNull FrameLayout flUserInfo, @NonNull ImageView ivAvatar, @NonNull ImageView ivBd, @NonNull ImageView ivHw, @NonNull ImageView ivMacTip, @NonNull ImageView ivMi, @NonNull ImageView ivTm, @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlChangeAccount, @NonNull RelativeLayout rlCloud, @NonNull RelativeLayout rlDeviceRepair, @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlHideDevice, @NonNull RelativeLayout rlHomeMag, @NonNull RelativeLayout rlMacMag, @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlMiniapp, @NonNull RelativeLayout rlProjectManage, @NonNull RelativeLayout rlQrcode, @NonNull RelativeLayout rlVideo, @NonNull TextView tvBd, @NonNull TextView tvHw, @NonNull TextView tvMi, @NonNull TextView tvNickname, @NonNull TextView tvTm, @NonNull View vProjectManage, @NonNull View vQrcode) {
        this.rootView = rootView;
        this.btLogout = btLogout;
        this.flUserInfo = flUserInfo;
        this.ivAvatar = ivAvatar;
        this.ivBd = ivBd;
        this.ivHw = ivHw;
        this.ivMacTip = ivMacTip;
        this.ivMi = ivMi;
        this.ivTm = ivTm;
        this.rlAboutUs = rlAboutUs;
        this.rlChangeAccount = rlChangeAccount;
        this.rlCloud = rlCloud;
        this.rlDeviceRepair = rlDeviceRepair;
        this.rlFeedback = rlFeedback;
        this.rlHelp = rlHelp;
        this.rlHideDevice = rlHideDevice;
        this.rlHomeMag = rlHomeMag;
        this.rlMacMag = rlMacMag;
        this.rlMessage = rlMessage;
        this.rlMiniapp = rlMiniapp;
        this.rlProjectManage = rlProjectManage;
        this.rlQrcode = rlQrcode;
        this.rlVideo = rlVideo;
        this.tvBd = tvBd;
        this.tvHw = tvHw;
        this.tvMi = tvMi;
        this.tvNickname = tvNickname;
        this.tvTm = tvTm;
        this.vProjectManage = vProjectManage;
        this.vQrcode = vQrcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPerson2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentPerson2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from parent's type,
        // while false keeps the root detached for now.
        View root = inflater.inflate(R.layout.fragment_person2, parent, false);
        if (attachToParent) {
            // Adding the root here, rather than letting the inflater attach it, keeps bind working
            // on the layout root. With attaching requested, LayoutInflater.inflate returns the
            // parent instead of the root.
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPerson2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labeled block: each failed lookup breaks out past the return statement, so control falls
        // to the error code below with id still set.
        missingId: {
            id = R.id.bt_logout;
            // The generic result is cast to Button on assignment. A view with this id but of
            // another class throws ClassCastException here instead of taking the null path.
            Button btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }
            id = R.id.fl_user_info;
            FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (flUserInfo == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_bd;
            ImageView ivBd = ViewBindings.findChildViewById(rootView, id);
            if (ivBd == null) {
                break missingId;
            }
            id = R.id.iv_hw;
            ImageView ivHw = ViewBindings.findChildViewById(rootView, id);
            if (ivHw == null) {
                break missingId;
            }
            id = R.id.iv_mac_tip;
            // Lookups run in field order. If iv_mac_tip and a later view such as rl_video were
            // both absent, the message would name iv_mac_tip only.
            ImageView ivMacTip = ViewBindings.findChildViewById(rootView, id);
            if (ivMacTip == null) {
                break missingId;
            }
            id = R.id.iv_mi;
            ImageView ivMi = ViewBindings.findChildViewById(rootView, id);
            if (ivMi == null) {
                break missingId;
            }
            id = R.id.iv_tm;
            ImageView ivTm = ViewBindings.findChildViewById(rootView, id);
            if (ivTm == null) {
                break missingId;
            }
            id = R.id.rl_about_us;
            // Fourteen RelativeLayout lookups follow, from rl_about_us to rl_video, each with the
            // same break-on-null rule.
            RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (rlAboutUs == null) {
                break missingId;
            }
            id = R.id.rl_change_account;
            RelativeLayout rlChangeAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlChangeAccount == null) {
                break missingId;
            }
            id = R.id.rl_cloud;
            RelativeLayout rlCloud = ViewBindings.findChildViewById(rootView, id);
            if (rlCloud == null) {
                break missingId;
            }
            id = R.id.rl_device_repair;
            RelativeLayout rlDeviceRepair = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceRepair == null) {
                break missingId;
            }
            id = R.id.rl_feedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }
            id = R.id.rl_help;
            RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlHelp == null) {
                break missingId;
            }
            id = R.id.rl_hide_device;
            RelativeLayout rlHideDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlHideDevice == null) {
                break missingId;
            }
            id = R.id.rl_home_mag;
            RelativeLayout rlHomeMag = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeMag == null) {
                break missingId;
            }
            id = R.id.rl_mac_mag;
            RelativeLayout rlMacMag = ViewBindings.findChildViewById(rootView, id);
            if (rlMacMag == null) {
                break missingId;
            }
            id = R.id.rl_message;
            RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }
            id = R.id.rl_miniapp;
            RelativeLayout rlMiniapp = ViewBindings.findChildViewById(rootView, id);
            if (rlMiniapp == null) {
                break missingId;
            }
            id = R.id.rl_project_manage;
            RelativeLayout rlProjectManage = ViewBindings.findChildViewById(rootView, id);
            if (rlProjectManage == null) {
                break missingId;
            }
            id = R.id.rl_qrcode;
            RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
            if (rlQrcode == null) {
                break missingId;
            }
            id = R.id.rl_video;
            RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlVideo == null) {
                break missingId;
            }
            id = R.id.tv_bd;
            // The five TextView lookups (tv_bd, tv_hw, tv_mi, tv_nickname, tv_tm) follow the same
            // break-on-null rule.
            TextView tvBd = ViewBindings.findChildViewById(rootView, id);
            if (tvBd == null) {
                break missingId;
            }
            id = R.id.tv_hw;
            TextView tvHw = ViewBindings.findChildViewById(rootView, id);
            if (tvHw == null) {
                break missingId;
            }
            id = R.id.tv_mi;
            TextView tvMi = ViewBindings.findChildViewById(rootView, id);
            if (tvMi == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_tm;
            TextView tvTm = ViewBindings.findChildViewById(rootView, id);
            if (tvTm == null) {
                break missingId;
            }
            id = R.id.v_project_manage;
            // No cast narrows this result beyond View, so only the view's absence can fail this
            // lookup.
            View vProjectManage = ViewBindings.findChildViewById(rootView, id);
            if (vProjectManage == null) {
                break missingId;
            }
            id = R.id.v_qrcode;
            View vQrcode = ViewBindings.findChildViewById(rootView, id);
            if (vQrcode == null) {
                break missingId;
            }
            // Reached only after all 29 lookups returned views. The LinearLayout cast is the last
            // check that can fail before a binding exists.
            return new FragmentPerson2Binding((LinearLayout) rootView, btLogout, flUserInfo, ivAvatar, ivBd, ivHw, ivMacTip, ivMi, ivTm, rlAboutUs, rlChangeAccount, rlCloud, rlDeviceRepair, rlFeedback, rlHelp, rlHideDevice, rlHomeMag, rlMacMag, rlMessage, rlMiniapp, rlProjectManage, rlQrcode, rlVideo, tvBd, tvHw, tvMi, tvNickname, tvTm, vProjectManage, vQrcode);
        }
        // id still holds the id whose lookup returned null, because each step assigns id before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the full resource name, e.g. a name ending in
        // id/bt_logout when the button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
