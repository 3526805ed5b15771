/*
 * Binds the activity_project_account_login layout: a login button, c, d, the view under iv_eye and
 * the title. bind resolves the ids in order, then fills both e and ivEye from separate lookups of
 * the same id. Any missing id throws before construction, so a returned binding always has all six
 * child references set.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_project_account_login.xml: btLogin, c, d, e, ivEye, commonTitle. e is
 * the same view as ivEye.
 */
public final class ActivityProjectAccountLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btLogin;

    @NonNull
    public final TextView c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView ivEye;

    /**
     * The constructor takes e and ivEye as separate parameters even though bind always passes the
     * same view for both.
     */
    public ActivityProjectAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin, @NonNull TextView c, @NonNull EditText d, @NonNull ImageView e, @NonNull ImageView ivEye, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.c = c;
        this.d = d;
        this.e = e;
        this.ivEye = ivEye;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityProjectAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityProjectAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params unless attachToParent is true. In that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_project_account_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProjectAccountLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }
            // The order here is bt_login, c, d, iv_eye, common_title. Ids c and d are looked up by
            // those names as they stand.
            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            // This lookup and the next use the same iv_eye id, so the second returns the same view
            // and never fails once the first has passed.
            id = R.id.iv_eye;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's root becomes a nested binding before the outer one is built.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityProjectAccountLoginBinding((LinearLayout) rootView, btLogin, c, d, e, ivEye, commonTitle);
        }
        // Names the first missing id. A missing iv_eye is reported once, by the first of the two
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
