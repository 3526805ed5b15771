/*
 * View binding for a layout with only a root: inflate builds the view tree and bind wraps that
 * root, which has to be a LinearLayout.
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
 * View binding for upush_notification.xml, which holds only its root.
 */
public final class UpushNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public UpushNotificationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root; attaching afterwards needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.upush_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpushNotificationBinding bind(@NonNull View rootView) {
        // With no children to look up, null is caught here rather than by a failed lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new UpushNotificationBinding((LinearLayout) rootView);
    }
}
