/*
 * Maps the two child views of layout activity_splash onto typed fields: inflate builds the tree
 * and passes its root to bind, which finds an ImageView and a TextView by id and throws a
 * NullPointerException naming the first one missing.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_splash.xml: ivSplash, tvSkip.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivSplash;

    @NonNull
    public final TextView tvSkip;

    public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSplash, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.ivSplash = ivSplash;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // parent still supplies layout params. Attaching happens separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each miss breaks out of this labeled block and the only normal exit is the return, so
        // the lines after it run only when a view is absent.
        missingId: {
            id = R.id.iv_splash;
            ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
            if (ivSplash == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }
            // Both lookups have succeeded by this point. The cast still requires the layout's root
            // to be a LinearLayout and throws ClassCastException otherwise.
            return new ActivitySplashBinding((LinearLayout) rootView, ivSplash, tvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
