/*
 * Collects the six required child views of the fragment_family_invitation_dialog layout into final
 * fields beside its LinearLayout root. The inflate overloads create the tree detached and pass it
 * to bind, and bind can also wrap a tree inflated elsewhere. bind checks ids b through g in that
 * order and stops at the first one it cannot find, throwing NullPointerException with that id's
 * resource name, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_family_invitation_dialog.xml: b, c, d, e, f, g.
 */
public final class FragmentFamilyInvitationDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView c;

    /**
     * d and e are kept as plain View, so bind accepts any view type under those ids; only b, c, f
     * and g are checked against a concrete widget type by the assignment.
     */
    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    /**
     * Parameter order matches the lookup order in bind; a new view needs a field, a parameter here
     * and a lookup there, kept in step.
     */
    public FragmentFamilyInvitationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull View d, @NonNull View e, @NonNull TextView f, @NonNull TextView g) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFamilyInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentFamilyInvitationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root, not parent, is returned and handed
        // to bind.
        View root = inflater.inflate(R.layout.fragment_family_invitation_dialog, parent, false);
        // parent may be null only while attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyInvitationDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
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
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            // The root is cast without a check, so the layout root must be a LinearLayout.
            return new FragmentFamilyInvitationDialogBinding((LinearLayout) rootView, b, c, d, e, f, g);
        }
        // Example: with b and c present but d absent, the third break leaves id at R.id.d and the
        // message names d, even if e, f or g are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
