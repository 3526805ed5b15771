/*
 * View binding for the load-more layout, which binds nothing beyond its root; inflate builds the
 * tree and bind wraps the LinearLayout root.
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
 * View binding for view_load_more.xml, which holds only its root.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ViewLoadMoreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the root itself because attach is false; attachToParent true then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        // Checked here because there are no child lookups to hit null first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException for any other root type.
        return new ViewLoadMoreBinding((LinearLayout) rootView);
    }
}
