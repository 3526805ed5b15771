/*
 * Holds the root LinearLayout and seven ImageViews of the fragment_third_cloud_huawei layout so
 * callers reach them through fields. inflate creates the view tree and passes its root to bind.
 * bind resolves iv_bili and iv_douyi first, then iv_hw01 to iv_hw05. It builds the object only
 * when all are present and otherwise throws naming the missing one.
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
 * View binding for fragment_third_cloud_huawei.xml: ivBili, ivDouyi, ivHw01, ivHw02, ivHw03,
 * ivHw04 and 1 more views.
 */
public final class FragmentThirdCloudHuaweiBinding implements ViewBinding {
    /**
     * getRoot returns this field, which holds the very view passed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    @NonNull
    public final ImageView ivHw01;

    @NonNull
    public final ImageView ivHw02;

    @NonNull
    public final ImageView ivHw03;

    @NonNull
    public final ImageView ivHw04;

    @NonNull
    public final ImageView ivHw05;

    /**
     * All eight arguments are stored as given with no checks, so calling this directly skips the
     * lookups bind performs.
     */
    public FragmentThirdCloudHuaweiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi, @NonNull ImageView ivHw01, @NonNull ImageView ivHw02, @NonNull ImageView ivHw03, @NonNull ImageView ivHw04, @NonNull ImageView ivHw05) {
        this.rootView = rootView;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
        this.ivHw01 = ivHw01;
        this.ivHw02 = ivHw02;
        this.ivHw03 = ivHw03;
        this.ivHw04 = ivHw04;
        this.ivHw05 = ivHw05;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // getRoot() to a view hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudHuaweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent. The optional
        // attach then happens through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_third_cloud_huawei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudHuaweiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookup order decides which id the exception reports. With both iv_douyi and iv_hw02
        // missing, the break happens at iv_douyi, so only that name appears in the message.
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
            id = R.id.iv_hw01;
            ImageView ivHw01 = ViewBindings.findChildViewById(rootView, id);
            if (ivHw01 == null) {
                break missingId;
            }
            id = R.id.iv_hw02;
            ImageView ivHw02 = ViewBindings.findChildViewById(rootView, id);
            if (ivHw02 == null) {
                break missingId;
            }
            id = R.id.iv_hw03;
            ImageView ivHw03 = ViewBindings.findChildViewById(rootView, id);
            if (ivHw03 == null) {
                break missingId;
            }
            id = R.id.iv_hw04;
            ImageView ivHw04 = ViewBindings.findChildViewById(rootView, id);
            if (ivHw04 == null) {
                break missingId;
            }
            id = R.id.iv_hw05;
            ImageView ivHw05 = ViewBindings.findChildViewById(rootView, id);
            if (ivHw05 == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned a view.
            return new FragmentThirdCloudHuaweiBinding((LinearLayout) rootView, ivBili, ivDouyi, ivHw01, ivHw02, ivHw03, ivHw04, ivHw05);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, with the resource name appended to
        // a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
