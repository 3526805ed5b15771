/*
 * Binds the fragment_third_cloud_google layout: six ImageViews under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up iv_google01 to iv_google06 in order
 * and builds the binding only when all six exist. The first missing id ends bind with a
 * NullPointerException that names it.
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
 * View binding for fragment_third_cloud_google.xml: ivGoogle01, ivGoogle02, ivGoogle03,
 * ivGoogle04, ivGoogle05, ivGoogle06.
 */
public final class FragmentThirdCloudGoogleBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of
     * another class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoogle01;

    @NonNull
    public final ImageView ivGoogle02;

    @NonNull
    public final ImageView ivGoogle03;

    @NonNull
    public final ImageView ivGoogle04;

    @NonNull
    public final ImageView ivGoogle05;

    @NonNull
    public final ImageView ivGoogle06;

    /**
     * Takes six same-typed ImageViews. Argument order must match the parameter order, because a
     * swapped call compiles and silently pairs fields with the wrong views.
     */
    public FragmentThirdCloudGoogleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoogle01, @NonNull ImageView ivGoogle02, @NonNull ImageView ivGoogle03, @NonNull ImageView ivGoogle04, @NonNull ImageView ivGoogle05, @NonNull ImageView ivGoogle06) {
        this.rootView = rootView;
        this.ivGoogle01 = ivGoogle01;
        this.ivGoogle02 = ivGoogle02;
        this.ivGoogle03 = ivGoogle03;
        this.ivGoogle04 = ivGoogle04;
        this.ivGoogle05 = ivGoogle05;
        this.ivGoogle06 = ivGoogle06;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudGoogleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_third_cloud_google, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root itself, not on parent, so its lookups are limited to this layout's
        // tree.
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudGoogleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_google01;
            // A view with this id that is not an ImageView throws ClassCastException at this
            // assignment, before the null check.
            ImageView ivGoogle01 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle01 == null) {
                break missingId;
            }
            id = R.id.iv_google02;
            ImageView ivGoogle02 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle02 == null) {
                break missingId;
            }
            id = R.id.iv_google03;
            ImageView ivGoogle03 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle03 == null) {
                break missingId;
            }
            id = R.id.iv_google04;
            ImageView ivGoogle04 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle04 == null) {
                break missingId;
            }
            id = R.id.iv_google05;
            ImageView ivGoogle05 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle05 == null) {
                break missingId;
            }
            // Last lookup. If iv_google02 and iv_google06 were both missing, the message would
            // name only iv_google02.
            id = R.id.iv_google06;
            ImageView ivGoogle06 = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogle06 == null) {
                break missingId;
            }
            // Reached only when all six lookups returned views.
            return new FragmentThirdCloudGoogleBinding((LinearLayout) rootView, ivGoogle01, ivGoogle02, ivGoogle03, ivGoogle04, ivGoogle05, ivGoogle06);
        }
        // Turns the failed id into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
