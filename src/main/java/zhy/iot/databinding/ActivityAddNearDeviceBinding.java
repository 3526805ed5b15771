/*
 * Inflates the add-near-device layout, then bind checks the tree for the required wave_view child.
 * It wraps the root and that WaveView in an immutable holder, or throws when the child is absent.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.WaveView;

import zhy.iot.R;

public final class ActivityAddNearDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WaveView waveView;

    public ActivityAddNearDeviceBinding(ConstraintLayout rootView, WaveView waveView) {
        this.rootView = rootView;
        this.waveView = waveView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityAddNearDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    public static ActivityAddNearDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent in place of the layout root. The manual
        // addView below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_near_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddNearDeviceBinding bind(View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.wave_view;
            // findChildViewById searches the root's descendants. A null result breaks out of the
            // labelled block to the throw, so a binding is never built with a null waveView.
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }
            return new ActivityAddNearDeviceBinding((ConstraintLayout) rootView, waveView);
        }
        // getResourceName turns the integer id into a readable resource name ending in
        // id/wave_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
