/*
 * Gives typed access to the views of the fragment_third_cloud_honor layout. Both inflate overloads
 * hand the new root to bind, which looks up five ImageViews in a fixed order. It then either
 * builds the binding or throws an exception naming the first id it could not find.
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
 * View binding for fragment_third_cloud_honor.xml: ivHr01, ivHr02, ivHr03, ivHr04, ivHr05.
 */
public final class FragmentThirdCloudHonorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivHr01;

    @NonNull
    public final ImageView ivHr02;

    @NonNull
    public final ImageView ivHr03;

    @NonNull
    public final ImageView ivHr04;

    @NonNull
    public final ImageView ivHr05;

    /**
     * Stores the references as given; bind is the path that guarantees none of them is null.
     */
    public FragmentThirdCloudHonorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHr01, @NonNull ImageView ivHr02, @NonNull ImageView ivHr03, @NonNull ImageView ivHr04, @NonNull ImageView ivHr05) {
        this.rootView = rootView;
        this.ivHr01 = ivHr01;
        this.ivHr02 = ivHr02;
        this.ivHr03 = ivHr03;
        this.ivHr04 = ivHr04;
        this.ivHr05 = ivHr05;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so it returns the layout root itself. When
        // attaching, parent must be non-null or addView below throws.
        View root = inflater.inflate(R.layout.fragment_third_cloud_honor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudHonorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw.
        // Example: if iv_hr03 is absent, ivHr01 and ivHr02 are found, id stays R.id.iv_hr03, and
        // iv_hr04 and iv_hr05 are never searched.
        missingId: {
            id = R.id.iv_hr01;
            ImageView ivHr01 = ViewBindings.findChildViewById(rootView, id);
            if (ivHr01 == null) {
                break missingId;
            }
            id = R.id.iv_hr02;
            ImageView ivHr02 = ViewBindings.findChildViewById(rootView, id);
            if (ivHr02 == null) {
                break missingId;
            }
            id = R.id.iv_hr03;
            ImageView ivHr03 = ViewBindings.findChildViewById(rootView, id);
            if (ivHr03 == null) {
                break missingId;
            }
            id = R.id.iv_hr04;
            ImageView ivHr04 = ViewBindings.findChildViewById(rootView, id);
            if (ivHr04 == null) {
                break missingId;
            }
            id = R.id.iv_hr05;
            ImageView ivHr05 = ViewBindings.findChildViewById(rootView, id);
            if (ivHr05 == null) {
                break missingId;
            }
            // The cast runs only after all five lookups succeed, so the layout's root element must
            // be a LinearLayout.
            return new FragmentThirdCloudHonorBinding((LinearLayout) rootView, ivHr01, ivHr02, ivHr03, ivHr04, ivHr05);
        }
        // Converts the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
