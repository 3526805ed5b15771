/*
 * Binds the fragment_device_add_tip layout, whose only required child is the ImageView ivTip; bind
 * resolves it under the LinearLayout root and fails fast with a NullPointerException when it
 * cannot be found, and both inflate overloads end in bind.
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
 * View binding for fragment_device_add_tip.xml: ivTip.
 */
public final class FragmentDeviceAddTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by R.id.iv_tip; the lookup result is assigned straight to an ImageView local in
     * bind, so a view with that id of another type throws ClassCastException there.
     */
    @NonNull
    public final ImageView ivTip;

    public FragmentDeviceAddTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip) {
        this.rootView = rootView;
        this.ivTip = ivTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDeviceAddTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root: with no parent, the inflated root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentDeviceAddTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the value returned is always the layout
        // root that bind expects.
        View root = inflater.inflate(R.layout.fragment_device_add_tip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceAddTipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new FragmentDeviceAddTipBinding((LinearLayout) rootView, ivTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
