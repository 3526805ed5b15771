/*
 * Gives typed access to the views of the activity_family_invite layout: seven plain views, four
 * text views and the included title bar. inflate inflates the layout and delegates to bind, which
 * can also be called on an existing root. bind looks up the twelve required ids in a fixed order
 * and throws a NullPointerException naming the first missing one. Otherwise it wraps the title
 * view and calls the constructor. Two ids are looked up twice under different field names, tv_role
 * for k and tvRole and tv_phone_or_email for tvAccount and tvPhoneOrEmail, so each pair holds one
 * TextView.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_family_invite.xml: b, c, d, e, f, g and 7 more views. tvAccount is the
 * same view as tvPhoneOrEmail. k is the same view as tvRole.
 */
public final class ActivityFamilyInviteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvPhoneOrEmail;

    @NonNull
    public final TextView tvRole;

    /**
     * Stores references only and checks nothing, so bind may pass one TextView for two parameters,
     * as it does for k and tvRole and for tvAccount and tvPhoneOrEmail.
     */
    public ActivityFamilyInviteBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull TextView k, @NonNull TextView tvAccount, @NonNull TextView tvMemberName, @NonNull TextView tvPhoneOrEmail, @NonNull TextView tvRole, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.k = k;
        this.tvAccount = tvAccount;
        this.tvMemberName = tvMemberName;
        this.tvPhoneOrEmail = tvPhoneOrEmail;
        this.tvRole = tvRole;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a detached root that the caller must place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout's root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_family_invite, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyInviteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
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
            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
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
            id = R.id.tv_role;
            // k is found through tv_role, the id tvRole also uses; a missing tv_role is therefore
            // reported here, before any later lookup runs.
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.tv_phone_or_email;
            // tvAccount uses tv_phone_or_email, the id tvPhoneOrEmail repeats two steps on, so the
            // later lookup finds the same TextView and cannot fail on its own.
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }
            id = R.id.tv_phone_or_email;
            TextView tvPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOrEmail == null) {
                break missingId;
            }
            id = R.id.tv_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // common_title was checked for null above, so the include exists before it is wrapped.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The argument order must match the constructor, with seven views, then four
            // TextViews, then the title; swapping two TextViews would still compile but bind the
            // wrong fields.
            return new ActivityFamilyInviteBinding((LinearLayout) rootView, b, c, d, e, f, g, h, k, tvAccount, tvMemberName, tvPhoneOrEmail, tvRole, commonTitle);
        }
        // id holds the lookup that broke out, so the message names the first missing view, given
        // in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
