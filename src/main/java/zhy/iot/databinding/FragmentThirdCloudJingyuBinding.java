/*
 * Binds the fragment_third_cloud_jingyu layout to four ImageView fields plus its LinearLayout
 * root. inflate creates the views and defers to bind. bind checks iv_jd01 through iv_jd04 in order
 * and either returns a fully populated binding or throws for the first missing id.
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
 * View binding for fragment_third_cloud_jingyu.xml: ivJd01, ivJd02, ivJd03, ivJd04.
 */
public final class FragmentThirdCloudJingyuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivJd01;

    @NonNull
    public final ImageView ivJd02;

    @NonNull
    public final ImageView ivJd03;

    @NonNull
    public final ImageView ivJd04;

    public FragmentThirdCloudJingyuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJd01, @NonNull ImageView ivJd02, @NonNull ImageView ivJd03, @NonNull ImageView ivJd04) {
        this.rootView = rootView;
        this.ivJd01 = ivJd01;
        this.ivJd02 = ivJd02;
        this.ivJd03 = ivJd03;
        this.ivJd04 = ivJd04;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudJingyuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload with a null parent and no attach step.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudJingyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root. If attachToParent is true, addView below
        // does it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_third_cloud_jingyu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudJingyuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Setting id before each lookup is what lets the code after this block know which view
        // failed. If iv_jd04 alone is missing, the first three succeed and the message names
        // iv_jd04.
        missingId: {
            id = R.id.iv_jd01;
            ImageView ivJd01 = ViewBindings.findChildViewById(rootView, id);
            if (ivJd01 == null) {
                break missingId;
            }
            id = R.id.iv_jd02;
            ImageView ivJd02 = ViewBindings.findChildViewById(rootView, id);
            if (ivJd02 == null) {
                break missingId;
            }
            id = R.id.iv_jd03;
            ImageView ivJd03 = ViewBindings.findChildViewById(rootView, id);
            if (ivJd03 == null) {
                break missingId;
            }
            id = R.id.iv_jd04;
            ImageView ivJd04 = ViewBindings.findChildViewById(rootView, id);
            if (ivJd04 == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a LinearLayout; it is reached only
            // after all four views are found.
            return new FragmentThirdCloudJingyuBinding((LinearLayout) rootView, ivJd01, ivJd02, ivJd03, ivJd04);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
