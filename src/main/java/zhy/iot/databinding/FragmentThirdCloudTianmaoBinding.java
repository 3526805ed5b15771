/*
 * Exposes the root LinearLayout and seven ImageViews of the fragment_third_cloud_tianmao layout as
 * final fields. Control runs from either inflate overload into bind, which fetches iv_bili,
 * iv_douyi and then iv_tm01 to iv_tm05 from the inflated tree. Only when every one is found does
 * it call the constructor; otherwise it raises an exception naming the first absent id.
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
 * View binding for fragment_third_cloud_tianmao.xml: ivBili, ivDouyi, ivTm01, ivTm02, ivTm03,
 * ivTm04 and 1 more views.
 */
public final class FragmentThirdCloudTianmaoBinding implements ViewBinding {
    /**
     * Assigned once from the view bind receives and returned by getRoot, so it is the top of the
     * inflated tree.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    @NonNull
    public final ImageView ivTm01;

    @NonNull
    public final ImageView ivTm02;

    @NonNull
    public final ImageView ivTm03;

    @NonNull
    public final ImageView ivTm04;

    @NonNull
    public final ImageView ivTm05;

    /**
     * Only assigns fields; the non-null guarantee for these views comes from the checks in bind,
     * not from here.
     */
    public FragmentThirdCloudTianmaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi, @NonNull ImageView ivTm01, @NonNull ImageView ivTm02, @NonNull ImageView ivTm03, @NonNull ImageView ivTm04, @NonNull ImageView ivTm05) {
        this.rootView = rootView;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
        this.ivTm01 = ivTm01;
        this.ivTm02 = ivTm02;
        this.ivTm03 = ivTm03;
        this.ivTm04 = ivTm04;
        this.ivTm05 = ivTm05;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudTianmaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudTianmaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own top view. When
        // attachToParent is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_third_cloud_tianmao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudTianmaoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any null lookup breaks to the code after this block with id still holding that view's
        // id. For example, if only iv_tm05 is absent, six views are found and the message names
        // iv_tm05.
        missingId: {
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
            id = R.id.iv_tm01;
            ImageView ivTm01 = ViewBindings.findChildViewById(rootView, id);
            if (ivTm01 == null) {
                break missingId;
            }
            id = R.id.iv_tm02;
            ImageView ivTm02 = ViewBindings.findChildViewById(rootView, id);
            if (ivTm02 == null) {
                break missingId;
            }
            id = R.id.iv_tm03;
            ImageView ivTm03 = ViewBindings.findChildViewById(rootView, id);
            if (ivTm03 == null) {
                break missingId;
            }
            id = R.id.iv_tm04;
            ImageView ivTm04 = ViewBindings.findChildViewById(rootView, id);
            if (ivTm04 == null) {
                break missingId;
            }
            id = R.id.iv_tm05;
            ImageView ivTm05 = ViewBindings.findChildViewById(rootView, id);
            if (ivTm05 == null) {
                break missingId;
            }
            // The cast to LinearLayout happens last, so a root of another type fails only after
            // every child was found.
            return new FragmentThirdCloudTianmaoBinding((LinearLayout) rootView, ivBili, ivDouyi, ivTm01, ivTm02, ivTm03, ivTm04, ivTm05);
        }
        // getResourceName maps the numeric id back to the name declared in resources for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
