package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_account_edit.xml: ivAvatar, tvEmail, tvNickname, tvPhone,
 * tvUserNickname, tvWechat and 1 more views.
 */
public final class ActivityAccountEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUserNickname;

    @NonNull
    public final TextView tvWechat;

    public ActivityAccountEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvEmail, @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvUserNickname, @NonNull TextView tvWechat, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvEmail = tvEmail;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvUserNickname = tvUserNickname;
        this.tvWechat = tvWechat;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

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
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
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
            id = R.id.tv_user_nickname;
            TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNickname == null) {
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
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityAccountEditBinding((LinearLayout) rootView, ivAvatar, tvEmail, tvNickname, tvPhone, tvUserNickname, tvWechat, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
