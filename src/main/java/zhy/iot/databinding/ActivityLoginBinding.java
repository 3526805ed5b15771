/*
 * Gives typed access to the views of the activity_login layout: two EditTexts, a CheckBox, an
 * ImageView, a TextView under tv_nickname and ten more views whose ids are single letters. Either
 * inflate overload passes the root to bind, which resolves all fifteen ids in declaration order,
 * stops at the first missing one and throws a NullPointerException naming it. A binding is built
 * only when every lookup succeeds, and its fields are final references into that root.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for activity_login.xml: b, c, cbRememberPwd, etAccount, etPassword, g and 9 more
 * views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final CheckBox cbRememberPwd;

    /**
     * etAccount and etPassword have the same type, so the constructor would accept them swapped;
     * bind passes them in field order, account first.
     */
    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final View m;

    @NonNull
    public final TextView n;

    @NonNull
    public final View p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView tvNickname;

    /**
     * Many parameters share the type View or TextView, so the compiler cannot catch a misordered
     * call; the argument list in bind must match this order exactly.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull CheckBox cbRememberPwd, @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull View g, @NonNull View h, @NonNull ImageView ivAvatar, @NonNull View j, @NonNull View k, @NonNull View m, @NonNull TextView n, @NonNull View p, @NonNull TextView q, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.cbRememberPwd = cbRememberPwd;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.g = g;
        this.h = h;
        this.ivAvatar = ivAvatar;
        this.j = j;
        this.k = k;
        this.m = m;
        this.n = n;
        this.p = p;
        this.q = q;
        this.tvNickname = tvNickname;
    }

    /**
     * Narrows ViewBinding's View return type to the LinearLayout the constructor received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent given, the root's layout_ attributes are dropped and nothing is attached;
     * callers add getRoot() to a container themselves.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so addView below is the only attach step; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // View-typed variables accept any widget class, while the CheckBox, EditText,
            // ImageView and TextView lookups below throw ClassCastException if the view under that
            // id is of another class.
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.cb_remember_pwd;
            CheckBox cbRememberPwd = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberPwd == null) {
                break missingId;
            }
            // Example: if et_account and iv_avatar are both missing, the lookups stop at
            // et_account, and only that id appears in the message.
            id = R.id.et_account;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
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
            id = R.id.p;
            View p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            // Reached only after all fifteen lookups succeed; the root must be a LinearLayout for
            // the cast.
            return new ActivityLoginBinding((LinearLayout) rootView, b, c, cbRememberPwd, etAccount, etPassword, g, h, ivAvatar, j, k, m, n, p, q, tvNickname);
        }
        // id still holds the failed lookup's value, and getResourceName gives its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
