/*
 * Inflates or wraps the account-edit screen layout and resolves its views into final fields, so
 * screen code can reach them without doing its own lookups. Both inflate overloads end in bind.
 * bind looks up 23 child ids in a fixed order, wraps the title view in a nested
 * CommonTitleBlackBinding, and hands everything to the constructor. The first id that is not found
 * stops the search, and its resource name is reported in a NullPointerException. The constructor
 * also fills four alias fields from text views it already received, so each pair of names refers
 * to one view object.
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
 * View binding for activity_account_edit.xml: ivAvatar, tvEmail, tvNickname, tvPhone, tvWechat,
 * commonTitle and 17 more views. tvUserNickname is the same view as tvNickname. tvUserPhone is the
 * same view as tvPhone. tvUserEmail is the same view as tvEmail. tvUserBindWx is the same view as
 * tvWechat.
 */
public final class ActivityAccountEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind, or that inflate
     * produced, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btLogout;

    /**
     * Unlike the other fields, this is a nested binding object rather than a View. bind builds it
     * with CommonTitleBlackBinding.bind from the view found under the common_title id.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rlAccountSecurity;

    @NonNull
    public final RelativeLayout rlFollowIp;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlSingleLogin;

    @NonNull
    public final RelativeLayout rlSwitchSort;

    @NonNull
    public final RelativeLayout rlUserAvatar;

    @NonNull
    public final RelativeLayout rlUserBindWx;

    @NonNull
    public final RelativeLayout rlUserEmail;

    @NonNull
    public final RelativeLayout rlUserNickname;

    @NonNull
    public final RelativeLayout rlUserPhone;

    @NonNull
    public final SwitchButton swFollowIp;

    @NonNull
    public final SwitchButton swLowPower;

    @NonNull
    public final SwitchButton swSingleLogin;

    @NonNull
    public final SwitchButton swSwitchSort;

    @NonNull
    public final SwitchButton swVibrator;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUserBindWx;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserNickname;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvWechat;

    /**
     * Stores the given views with no null or type checks of its own, so a caller that skips bind
     * must supply the right views. The parameter order follows bind's lookup order, not the field
     * order. Several parameters share a type, so only position keeps, for example, tvEmail from
     * landing in tvNickname.
     */
    public ActivityAccountEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvEmail, @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvWechat, @NonNull CommonTitleBlackBinding commonTitle, @NonNull RelativeLayout rlUserAvatar, @NonNull RelativeLayout rlUserNickname, @NonNull RelativeLayout rlAccountSecurity, @NonNull RelativeLayout rlFollowIp, @NonNull RelativeLayout rlSingleLogin, @NonNull RelativeLayout rlSwitchSort, @NonNull RelativeLayout rlUserPhone, @NonNull RelativeLayout rlUserEmail, @NonNull RelativeLayout rlUserBindWx, @NonNull RelativeLayout rlLanguage, @NonNull SwitchButton swFollowIp, @NonNull SwitchButton swSingleLogin, @NonNull SwitchButton swLowPower, @NonNull SwitchButton swVibrator, @NonNull SwitchButton swSwitchSort, @NonNull TextView tvLanguage, @NonNull Button btLogout) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvEmail = tvEmail;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvWechat = tvWechat;
        this.commonTitle = commonTitle;
        this.rlUserAvatar = rlUserAvatar;
        this.rlUserNickname = rlUserNickname;
        this.rlAccountSecurity = rlAccountSecurity;
        this.rlFollowIp = rlFollowIp;
        this.rlSingleLogin = rlSingleLogin;
        this.rlSwitchSort = rlSwitchSort;
        this.rlUserPhone = rlUserPhone;
        this.rlUserEmail = rlUserEmail;
        this.rlUserBindWx = rlUserBindWx;
        this.rlLanguage = rlLanguage;
        this.swFollowIp = swFollowIp;
        this.swSingleLogin = swSingleLogin;
        this.swLowPower = swLowPower;
        this.swVibrator = swVibrator;
        this.swSwitchSort = swSwitchSort;
        this.tvLanguage = tvLanguage;
        this.btLogout = btLogout;
        // The four alias fields have no parameters of their own; each reuses a reference stored
        // above. For example, tvUserPhone == tvPhone holds, which is why bind needs only 23
        // lookups for 27 fields.
        this.tvUserNickname = tvNickname;
        this.tvUserPhone = tvPhone;
        this.tvUserEmail = tvEmail;
        this.tvUserBindWx = tvWechat;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root receives no layout params from a parent and is
     * left unattached for the caller to place.
     */
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that flag requires a non-null parent.
            // The root is added only after inflation has finished.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each lookup below first sets id, then breaks out of this labeled block on null, which
        // skips the return. For example, if both tv_email and bt_logout are absent, tv_email is
        // checked second and breaks first. The message then names tv_email, and bt_logout is never
        // searched.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The nested title is bound as soon as its view is found, before the seventeen lookups
            // that follow. Its binding work is therefore done even if a later view, such as
            // bt_logout, turns out to be missing.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            id = R.id.rl_user_avatar;
            RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlUserAvatar == null) {
                break missingId;
            }
            id = R.id.rl_user_nickname;
            RelativeLayout rlUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlUserNickname == null) {
                break missingId;
            }
            id = R.id.rl_account_security;
            RelativeLayout rlAccountSecurity = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountSecurity == null) {
                break missingId;
            }
            id = R.id.rl_follow_ip;
            RelativeLayout rlFollowIp = ViewBindings.findChildViewById(rootView, id);
            if (rlFollowIp == null) {
                break missingId;
            }
            id = R.id.rl_single_login;
            RelativeLayout rlSingleLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlSingleLogin == null) {
                break missingId;
            }
            id = R.id.rl_switch_sort;
            RelativeLayout rlSwitchSort = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchSort == null) {
                break missingId;
            }
            id = R.id.rl_user_phone;
            RelativeLayout rlUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlUserPhone == null) {
                break missingId;
            }
            id = R.id.rl_user_email;
            RelativeLayout rlUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlUserEmail == null) {
                break missingId;
            }
            id = R.id.rl_user_bind_wx;
            RelativeLayout rlUserBindWx = ViewBindings.findChildViewById(rootView, id);
            if (rlUserBindWx == null) {
                break missingId;
            }
            id = R.id.rl_language;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }
            id = R.id.sw_follow_ip;
            SwitchButton swFollowIp = ViewBindings.findChildViewById(rootView, id);
            if (swFollowIp == null) {
                break missingId;
            }
            id = R.id.sw_single_login;
            SwitchButton swSingleLogin = ViewBindings.findChildViewById(rootView, id);
            if (swSingleLogin == null) {
                break missingId;
            }
            id = R.id.sw_low_power;
            SwitchButton swLowPower = ViewBindings.findChildViewById(rootView, id);
            if (swLowPower == null) {
                break missingId;
            }
            id = R.id.sw_vibrator;
            SwitchButton swVibrator = ViewBindings.findChildViewById(rootView, id);
            if (swVibrator == null) {
                break missingId;
            }
            id = R.id.sw_switch_sort;
            SwitchButton swSwitchSort = ViewBindings.findChildViewById(rootView, id);
            if (swSwitchSort == null) {
                break missingId;
            }
            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = R.id.bt_logout;
            Button btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }
            // Reached only when all 23 lookups returned non-null. The cast requires the view given
            // to bind to be a LinearLayout; any other type fails here with ClassCastException
            // after every child was found.
            return new ActivityAccountEditBinding((LinearLayout) rootView, ivAvatar, tvEmail, tvNickname, tvPhone, tvWechat, commonTitle, rlUserAvatar, rlUserNickname, rlAccountSecurity, rlFollowIp, rlSingleLogin, rlSwitchSort, rlUserPhone, rlUserEmail, rlUserBindWx, rlLanguage, swFollowIp, swSingleLogin, swLowPower, swVibrator, swSwitchSort, tvLanguage, btLogout);
        }
        // getResourceName turns the numeric id into its package:type/entry form, such as one
        // ending in id/tv_email. The message therefore names the absent view rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
