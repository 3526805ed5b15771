/*
 * Provides field access to the root LinearLayout and four ImageViews of the
 * fragment_third_cloud_wechat layout. Both inflate overloads end in bind, which resolves iv_wx01
 * to iv_wx04 in order. It constructs the binding only when none is missing and otherwise throws
 * with the missing id's name.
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
 * View binding for fragment_third_cloud_wechat.xml: ivWx01, ivWx02, ivWx03, ivWx04.
 */
public final class FragmentThirdCloudWechatBinding implements ViewBinding {
    /**
     * This is the same view that bind received; getRoot hands it back unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivWx01;

    @NonNull
    public final ImageView ivWx02;

    @NonNull
    public final ImageView ivWx03;

    @NonNull
    public final ImageView ivWx04;

    /**
     * Plain field assignment; the references are only known to be non-null when built by bind.
     */
    public FragmentThirdCloudWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWx01, @NonNull ImageView ivWx02, @NonNull ImageView ivWx03, @NonNull ImageView ivWx04) {
        this.rootView = rootView;
        this.ivWx01 = ivWx01;
        this.ivWx02 = ivWx02;
        this.ivWx03 = ivWx03;
        this.ivWx04 = ivWx04;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the inflater see parent, and it returns the
        // layout root. addView then attaches it only when attachToParent is true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_third_cloud_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudWechatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The label turns each null check into an early exit to the throw. If iv_wx02 is missing,
        // id holds R.id.iv_wx02, and iv_wx03 and iv_wx04 are skipped.
        missingId: {
            id = R.id.iv_wx01;
            ImageView ivWx01 = ViewBindings.findChildViewById(rootView, id);
            if (ivWx01 == null) {
                break missingId;
            }
            id = R.id.iv_wx02;
            ImageView ivWx02 = ViewBindings.findChildViewById(rootView, id);
            if (ivWx02 == null) {
                break missingId;
            }
            id = R.id.iv_wx03;
            ImageView ivWx03 = ViewBindings.findChildViewById(rootView, id);
            if (ivWx03 == null) {
                break missingId;
            }
            id = R.id.iv_wx04;
            ImageView ivWx04 = ViewBindings.findChildViewById(rootView, id);
            if (ivWx04 == null) {
                break missingId;
            }
            return new FragmentThirdCloudWechatBinding((LinearLayout) rootView, ivWx01, ivWx02, ivWx03, ivWx04);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so the message shows which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
