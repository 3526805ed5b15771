/*
 * Binds the fragment_third_cloud_xiaodu layout's LinearLayout root to six ImageView fields.
 * inflate produces the view tree and calls bind, which searches iv_bd01 to iv_bd04 and then
 * iv_bili and iv_douyi. It builds the binding only if all six are present, and otherwise throws
 * naming the first one it could not find.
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
 * View binding for fragment_third_cloud_xiaodu.xml: ivBd01, ivBd02, ivBd03, ivBd04, ivBili,
 * ivDouyi.
 */
public final class FragmentThirdCloudXiaoduBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after its cast; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBd01;

    @NonNull
    public final ImageView ivBd02;

    @NonNull
    public final ImageView ivBd03;

    @NonNull
    public final ImageView ivBd04;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    /**
     * Assigns without checks; constructing directly bypasses the lookups and the missing-view
     * error in bind.
     */
    public FragmentThirdCloudXiaoduBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBd01, @NonNull ImageView ivBd02, @NonNull ImageView ivBd03, @NonNull ImageView ivBd04, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi) {
        this.rootView = rootView;
        this.ivBd01 = ivBd01;
        this.ivBd02 = ivBd02;
        this.ivBd03 = ivBd03;
        this.ivBd04 = ivBd04;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudXiaoduBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the other overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudXiaoduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added by addView
        // below, which requires parent to be non-null or it throws.
        View root = inflater.inflate(R.layout.fragment_third_cloud_xiaodu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudXiaoduBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups stop at the first null. With iv_bd03 missing, ivBd01 and ivBd02 are found, the
        // break leaves id at R.id.iv_bd03, and the message names iv_bd03 whatever else is missing.
        missingId: {
            id = R.id.iv_bd01;
            ImageView ivBd01 = ViewBindings.findChildViewById(rootView, id);
            if (ivBd01 == null) {
                break missingId;
            }
            id = R.id.iv_bd02;
            ImageView ivBd02 = ViewBindings.findChildViewById(rootView, id);
            if (ivBd02 == null) {
                break missingId;
            }
            id = R.id.iv_bd03;
            ImageView ivBd03 = ViewBindings.findChildViewById(rootView, id);
            if (ivBd03 == null) {
                break missingId;
            }
            id = R.id.iv_bd04;
            ImageView ivBd04 = ViewBindings.findChildViewById(rootView, id);
            if (ivBd04 == null) {
                break missingId;
            }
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
            // Reached only after six successful lookups; the cast needs a LinearLayout root.
            return new FragmentThirdCloudXiaoduBinding((LinearLayout) rootView, ivBd01, ivBd02, ivBd03, ivBd04, ivBili, ivDouyi);
        }
        // Converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
