/*
 * Wraps the fragment_third_cloud_vivo layout's LinearLayout root and its two ImageViews. inflate
 * builds the views and passes the root to bind, which looks up iv_bili and then iv_douyi and
 * returns a binding only if both exist.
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
 * View binding for fragment_third_cloud_vivo.xml: ivBili, ivDouyi.
 */
public final class FragmentThirdCloudVivoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    public FragmentThirdCloudVivoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi) {
        this.rootView = rootView;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudVivoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot() to a hierarchy when needed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudVivoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below rather than to the inflater, and that path needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_third_cloud_vivo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudVivoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null lookup jumps past the return to the throw. If iv_bili is missing, iv_douyi is
        // never checked, and the message names iv_bili even when both are absent.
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
            // Requires the layout root to be a LinearLayout; both lookups have already succeeded
            // here.
            return new FragmentThirdCloudVivoBinding((LinearLayout) rootView, ivBili, ivDouyi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
