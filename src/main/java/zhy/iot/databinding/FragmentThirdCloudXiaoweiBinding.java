/*
 * Exposes the LinearLayout root and seven ImageViews of the fragment_third_cloud_xiaowei layout as
 * final fields. inflate builds the view tree and hands the root to bind, which resolves iv_xw01
 * through iv_xw07 in numeric order. It constructs the binding only if every one is found;
 * otherwise it throws naming the first absent id.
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
 * View binding for fragment_third_cloud_xiaowei.xml: ivXw01, ivXw02, ivXw03, ivXw04, ivXw05,
 * ivXw06 and 1 more views.
 */
public final class FragmentThirdCloudXiaoweiBinding implements ViewBinding {
    /**
     * The view bind received, after its cast; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivXw01;

    @NonNull
    public final ImageView ivXw02;

    @NonNull
    public final ImageView ivXw03;

    @NonNull
    public final ImageView ivXw04;

    @NonNull
    public final ImageView ivXw05;

    @NonNull
    public final ImageView ivXw06;

    @NonNull
    public final ImageView ivXw07;

    /**
     * Assigns the eight references as given; no lookup or null check happens here.
     */
    public FragmentThirdCloudXiaoweiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivXw01, @NonNull ImageView ivXw02, @NonNull ImageView ivXw03, @NonNull ImageView ivXw04, @NonNull ImageView ivXw05, @NonNull ImageView ivXw06, @NonNull ImageView ivXw07) {
        this.rootView = rootView;
        this.ivXw01 = ivXw01;
        this.ivXw02 = ivXw02;
        this.ivXw03 = ivXw03;
        this.ivXw04 = ivXw04;
        this.ivXw05 = ivXw05;
        this.ivXw06 = ivXw06;
        this.ivXw07 = ivXw07;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudXiaoweiBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the other overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudXiaoweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root instead of parent.
        // When attachToParent is true, addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_third_cloud_xiaowei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudXiaoweiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The break on a null lookup leaves id at the failing view and skips the rest. If iv_xw01
        // is missing, no other view is searched and the message names iv_xw01.
        missingId: {
            id = R.id.iv_xw01;
            ImageView ivXw01 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw01 == null) {
                break missingId;
            }
            id = R.id.iv_xw02;
            ImageView ivXw02 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw02 == null) {
                break missingId;
            }
            id = R.id.iv_xw03;
            ImageView ivXw03 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw03 == null) {
                break missingId;
            }
            id = R.id.iv_xw04;
            ImageView ivXw04 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw04 == null) {
                break missingId;
            }
            id = R.id.iv_xw05;
            ImageView ivXw05 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw05 == null) {
                break missingId;
            }
            id = R.id.iv_xw06;
            ImageView ivXw06 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw06 == null) {
                break missingId;
            }
            id = R.id.iv_xw07;
            ImageView ivXw07 = ViewBindings.findChildViewById(rootView, id);
            if (ivXw07 == null) {
                break missingId;
            }
            // Reached after seven successful lookups; a root that is not a LinearLayout fails at
            // this cast.
            return new FragmentThirdCloudXiaoweiBinding((LinearLayout) rootView, ivXw01, ivXw02, ivXw03, ivXw04, ivXw05, ivXw06, ivXw07);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, and its message is the fixed prefix plus the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
