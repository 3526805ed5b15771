/*
 * Inflates or wraps the account-security layout and exposes its two RelativeLayout rows and the
 * black title bar as final fields. Both inflate overloads finish in bind. bind searches for
 * rl_account_cancellation, rl_user_pwd and common_title in that order and wraps the title view in
 * its own nested binding. It throws a NullPointerException with the resource name of the first id
 * not found.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_account_safe.xml: rlAccountCancellation, rlUserPwd, commonTitle.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlAccountCancellation;

    @NonNull
    public final RelativeLayout rlUserPwd;

    /**
     * Plain field assignment with no checks. Both RelativeLayout parameters share a type, so only
     * their position keeps the cancellation row and the password row apart.
     */
    public ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAccountCancellation, @NonNull RelativeLayout rlUserPwd, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rlAccountCancellation = rlAccountCancellation;
        this.rlUserPwd = rlUserPwd;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since this runs whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // If rl_user_pwd is missing, id still holds rl_user_pwd when the block is left, so that
        // name goes into the message and common_title is never searched.
        missingId: {
            id = R.id.rl_account_cancellation;
            RelativeLayout rlAccountCancellation = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountCancellation == null) {
                break missingId;
            }
            id = R.id.rl_user_pwd;
            RelativeLayout rlUserPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlUserPwd == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Reached only when all three lookups succeed. The cast requires the root passed to
            // bind to be a LinearLayout.
            return new ActivityAccountSafeBinding((LinearLayout) rootView, rlAccountCancellation, rlUserPwd, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
