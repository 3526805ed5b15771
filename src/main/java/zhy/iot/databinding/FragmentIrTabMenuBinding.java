/*
 * Wraps the fragment_ir_tab_menu layout in an object holding its LinearLayout root and nine
 * ImageViews, so callers reach each view through a final field instead of looking it up again.
 * Both inflate overloads end in bind. bind resolves the views in a fixed order and builds the
 * instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first absent id. The fields are set once in the constructor, so a binding stays tied to the one
 * view tree it was bound to.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_ir_tab_menu.xml: ivMenuBack, ivMenuDown, ivMenuHome, ivMenuLeft,
 * ivMenuOk, ivMenuRight and 3 more views.
 */
public final class FragmentIrTabMenuBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same object bind received, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenuBack;

    @NonNull
    public final ImageView ivMenuDown;

    @NonNull
    public final ImageView ivMenuHome;

    @NonNull
    public final ImageView ivMenuLeft;

    @NonNull
    public final ImageView ivMenuOk;

    @NonNull
    public final ImageView ivMenuRight;

    @NonNull
    public final ImageView ivMenuSet;

    @NonNull
    public final ImageView ivMenuSingle;

    @NonNull
    public final ImageView ivMenuUp;

    /**
     * Stores the references as given. Callers normally reach this through bind, which passes only
     * views it has found under rootView.
     */
    public FragmentIrTabMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuBack, @NonNull ImageView ivMenuDown, @NonNull ImageView ivMenuHome, @NonNull ImageView ivMenuLeft, @NonNull ImageView ivMenuOk, @NonNull ImageView ivMenuRight, @NonNull ImageView ivMenuSet, @NonNull ImageView ivMenuSingle, @NonNull ImageView ivMenuUp) {
        this.rootView = rootView;
        this.ivMenuBack = ivMenuBack;
        this.ivMenuDown = ivMenuDown;
        this.ivMenuHome = ivMenuHome;
        this.ivMenuLeft = ivMenuLeft;
        this.ivMenuOk = ivMenuOk;
        this.ivMenuRight = ivMenuRight;
        this.ivMenuSet = ivMenuSet;
        this.ivMenuSingle = ivMenuSingle;
        this.ivMenuUp = ivMenuUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIrTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentIrTabMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, so
        // bind always receives the inflated tree. When attachToParent is true, parent must be
        // non-null or addView below throws.
        View root = inflater.inflate(R.layout.fragment_ir_tab_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentIrTabMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each lookup breaks out of this labelled block on null, skipping the constructor and
        // falling through to the throw. For example, if iv_menu_home is absent, id still holds
        // iv_menu_home and the two views already found are discarded.
        missingId: {
            id = R.id.iv_menu_back;
            ImageView ivMenuBack = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuBack == null) {
                break missingId;
            }
            id = R.id.iv_menu_down;
            ImageView ivMenuDown = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuDown == null) {
                break missingId;
            }
            id = R.id.iv_menu_home;
            ImageView ivMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuHome == null) {
                break missingId;
            }
            id = R.id.iv_menu_left;
            ImageView ivMenuLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuLeft == null) {
                break missingId;
            }
            id = R.id.iv_menu_ok;
            ImageView ivMenuOk = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuOk == null) {
                break missingId;
            }
            id = R.id.iv_menu_right;
            ImageView ivMenuRight = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuRight == null) {
                break missingId;
            }
            id = R.id.iv_menu_set;
            ImageView ivMenuSet = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuSet == null) {
                break missingId;
            }
            id = R.id.iv_menu_single;
            ImageView ivMenuSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuSingle == null) {
                break missingId;
            }
            id = R.id.iv_menu_up;
            ImageView ivMenuUp = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuUp == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned a view.
            return new FragmentIrTabMenuBinding((LinearLayout) rootView, ivMenuBack, ivMenuDown, ivMenuHome, ivMenuLeft, ivMenuOk, ivMenuRight, ivMenuSet, ivMenuSingle, ivMenuUp);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
