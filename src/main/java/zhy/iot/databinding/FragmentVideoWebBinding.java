/*
 * Wraps the inflated fragment_video_web layout, whose root is a LinearLayout, and exposes only
 * that root. inflate hands the root to bind, which checks nothing beyond null and the cast.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhy.iot.R;

/**
 * View binding for fragment_video_web.xml, which holds only its root.
 */
public final class FragmentVideoWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentVideoWebBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVideoWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentVideoWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand only when asked, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_video_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoWebBinding bind(@NonNull View rootView) {
        // No child views are required, so the only failure before the cast is a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when rootView is not a LinearLayout.
        return new FragmentVideoWebBinding((LinearLayout) rootView);
    }
}
