/*
 * Binds the fragment_third_cloud_amazon layout: eight ImageViews under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind checks the ids in field order, from
 * iv_amazon01 to iv_douyi, and calls the constructor only after all eight are found. The first
 * absent id ends bind with a NullPointerException naming that id, and the later ids are not
 * searched.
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
 * View binding for fragment_third_cloud_amazon.xml: ivAmazon01, ivAmazon02, ivAmazon03,
 * ivAmazon04, ivAmazon05, ivAmazon06 and 2 more views.
 */
public final class FragmentThirdCloudAmazonBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any
     * other class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAmazon01;

    @NonNull
    public final ImageView ivAmazon02;

    @NonNull
    public final ImageView ivAmazon03;

    @NonNull
    public final ImageView ivAmazon04;

    @NonNull
    public final ImageView ivAmazon05;

    @NonNull
    public final ImageView ivAmazon06;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    /**
     * Stores the eight views in the order bind finds them. Every parameter is an ImageView, so a
     * call with two arguments swapped still compiles and binds the wrong image to a field.
     */
    public FragmentThirdCloudAmazonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAmazon01, @NonNull ImageView ivAmazon02, @NonNull ImageView ivAmazon03, @NonNull ImageView ivAmazon04, @NonNull ImageView ivAmazon05, @NonNull ImageView ivAmazon06, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi) {
        this.rootView = rootView;
        this.ivAmazon01 = ivAmazon01;
        this.ivAmazon02 = ivAmazon02;
        this.ivAmazon03 = ivAmazon03;
        this.ivAmazon04 = ivAmazon04;
        this.ivAmazon05 = ivAmazon05;
        this.ivAmazon06 = ivAmazon06;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudAmazonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no container layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudAmazonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only to derive layout params. attachToParent true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_third_cloud_amazon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudAmazonBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_amazon01;
            // The generic result is cast to ImageView on assignment. A view with this id of
            // another class throws ClassCastException instead of taking the null path.
            ImageView ivAmazon01 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon01 == null) {
                break missingId;
            }
            id = R.id.iv_amazon02;
            ImageView ivAmazon02 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon02 == null) {
                break missingId;
            }
            id = R.id.iv_amazon03;
            ImageView ivAmazon03 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon03 == null) {
                break missingId;
            }
            id = R.id.iv_amazon04;
            ImageView ivAmazon04 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon04 == null) {
                break missingId;
            }
            id = R.id.iv_amazon05;
            ImageView ivAmazon05 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon05 == null) {
                break missingId;
            }
            id = R.id.iv_amazon06;
            ImageView ivAmazon06 = ViewBindings.findChildViewById(rootView, id);
            if (ivAmazon06 == null) {
                break missingId;
            }
            // The last two lookups, iv_bili and iv_douyi, follow the numbered ones. If iv_amazon03
            // and iv_bili were both absent, only iv_amazon03 would be reported.
            id = R.id.iv_bili;
            ImageView ivBili = ViewBindings.findChildViewById(rootView, id);
            if (ivBili == null) {
                break missingId;
            }
            id = R.id.iv_douyi;
            ImageView ivDouyi = ViewBindings.findChildViewById(rootView, id);
            if (ivDouyi == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeed. The root cast is the final check that
            // can fail.
            return new FragmentThirdCloudAmazonBinding((LinearLayout) rootView, ivAmazon01, ivAmazon02, ivAmazon03, ivAmazon04, ivAmazon05, ivAmazon06, ivBili, ivDouyi);
        }
        // id still holds the failed id, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
