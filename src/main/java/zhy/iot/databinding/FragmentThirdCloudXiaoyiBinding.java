/*
 * Wraps an inflated layout whose root is a LinearLayout holding five ImageViews, so callers reach
 * them through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks the five views up in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The fields are set once in
 * the constructor and never change.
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
 * View binding for fragment_third_cloud_xiaoyi.xml: ivCt01, ivCt02, ivCt03, ivCt04, ivCt05.
 */
public final class FragmentThirdCloudXiaoyiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCt01;

    @NonNull
    public final ImageView ivCt02;

    @NonNull
    public final ImageView ivCt03;

    @NonNull
    public final ImageView ivCt04;

    @NonNull
    public final ImageView ivCt05;

    /**
     * Stores the views as given without checking them; only the path through bind guarantees each
     * one was found under rootView.
     */
    public FragmentThirdCloudXiaoyiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCt01, @NonNull ImageView ivCt02, @NonNull ImageView ivCt03, @NonNull ImageView ivCt04, @NonNull ImageView ivCt05) {
        this.rootView = rootView;
        this.ivCt01 = ivCt01;
        this.ivCt02 = ivCt02;
        this.ivCt03 = ivCt03;
        this.ivCt04 = ivCt04;
        this.ivCt05 = ivCt05;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudXiaoyiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudXiaoyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and the
        // root is added by hand below; with attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_third_cloud_xiaoyi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudXiaoyiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A break out of this labelled block skips the return and falls through to the throw
        // below, with id still holding the view that was not found.
        missingId: {
            id = R.id.iv_ct01;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the id.
            ImageView ivCt01 = ViewBindings.findChildViewById(rootView, id);
            if (ivCt01 == null) {
                break missingId;
            }
            id = R.id.iv_ct02;
            ImageView ivCt02 = ViewBindings.findChildViewById(rootView, id);
            if (ivCt02 == null) {
                break missingId;
            }
            id = R.id.iv_ct03;
            ImageView ivCt03 = ViewBindings.findChildViewById(rootView, id);
            if (ivCt03 == null) {
                break missingId;
            }
            id = R.id.iv_ct04;
            ImageView ivCt04 = ViewBindings.findChildViewById(rootView, id);
            if (ivCt04 == null) {
                break missingId;
            }
            id = R.id.iv_ct05;
            ImageView ivCt05 = ViewBindings.findChildViewById(rootView, id);
            if (ivCt05 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentThirdCloudXiaoyiBinding((LinearLayout) rootView, ivCt01, ivCt02, ivCt03, ivCt04, ivCt05);
        }
        // getResourceName gives the full package:type/entry name; for example, when the first two
        // views exist and the third is absent, the message ends with id/iv_ct03.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
