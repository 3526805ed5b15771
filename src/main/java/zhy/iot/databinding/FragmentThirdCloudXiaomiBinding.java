/*
 * Gives direct field access to the root LinearLayout and eight ImageViews of the
 * fragment_third_cloud_xiaomi layout. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up iv_bili, iv_douyi and iv_mi01 to iv_mi06 in that order. It either
 * calls the constructor with all eight or throws an exception naming the first id it could not
 * resolve.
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
 * View binding for fragment_third_cloud_xiaomi.xml: ivBili, ivDouyi, ivMi01, ivMi02, ivMi03,
 * ivMi04 and 2 more views.
 */
public final class FragmentThirdCloudXiaomiBinding implements ViewBinding {
    /**
     * Set from the view given to bind; the cast there requires the layout's top element to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBili;

    @NonNull
    public final ImageView ivDouyi;

    @NonNull
    public final ImageView ivMi01;

    @NonNull
    public final ImageView ivMi02;

    @NonNull
    public final ImageView ivMi03;

    @NonNull
    public final ImageView ivMi04;

    @NonNull
    public final ImageView ivMi05;

    @NonNull
    public final ImageView ivMi06;

    /**
     * Only assigns; the guarantee that no argument is null comes from bind, not from this
     * constructor.
     */
    public FragmentThirdCloudXiaomiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBili, @NonNull ImageView ivDouyi, @NonNull ImageView ivMi01, @NonNull ImageView ivMi02, @NonNull ImageView ivMi03, @NonNull ImageView ivMi04, @NonNull ImageView ivMi05, @NonNull ImageView ivMi06) {
        this.rootView = rootView;
        this.ivBili = ivBili;
        this.ivDouyi = ivDouyi;
        this.ivMi01 = ivMi01;
        this.ivMi02 = ivMi02;
        this.ivMi03 = ivMi03;
        this.ivMi04 = ivMi04;
        this.ivMi05 = ivMi05;
        this.ivMi06 = ivMi06;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdCloudXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; callers must place getRoot() themselves.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentThirdCloudXiaomiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's own top view. Attaching
        // is done by addView only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_third_cloud_xiaomi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdCloudXiaomiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup exits this block early with id set to that view. Example: if iv_mi06
        // is the only one missing, seven lookups succeed, the eighth returns null, and the message
        // names iv_mi06.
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
            id = R.id.iv_mi01;
            ImageView ivMi01 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi01 == null) {
                break missingId;
            }
            id = R.id.iv_mi02;
            ImageView ivMi02 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi02 == null) {
                break missingId;
            }
            id = R.id.iv_mi03;
            ImageView ivMi03 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi03 == null) {
                break missingId;
            }
            id = R.id.iv_mi04;
            ImageView ivMi04 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi04 == null) {
                break missingId;
            }
            id = R.id.iv_mi05;
            ImageView ivMi05 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi05 == null) {
                break missingId;
            }
            id = R.id.iv_mi06;
            ImageView ivMi06 = ViewBindings.findChildViewById(rootView, id);
            if (ivMi06 == null) {
                break missingId;
            }
            // Runs only when all eight ImageViews were found.
            return new FragmentThirdCloudXiaomiBinding((LinearLayout) rootView, ivBili, ivDouyi, ivMi01, ivMi02, ivMi03, ivMi04, ivMi05, ivMi06);
        }
        // Maps the numeric id to its resource name so the exception message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
