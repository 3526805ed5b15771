/*
 * Wraps the add-device success layout and exposes only its ConstraintLayout root. With no child
 * lookups, bind can fail only on the root's class, never on an absent view.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zhy.iot.R;

public final class ActivityAddDeviceSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityAddDeviceSuccessBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and its layout attributes have no
     * container to resolve against.
     */
    public static ActivityAddDeviceSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    public static ActivityAddDeviceSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns this layout's root, which bind needs. The
        // root is added to parent by hand afterwards, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_device_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddDeviceSuccessBinding bind(View rootView) {
        return new ActivityAddDeviceSuccessBinding((ConstraintLayout) rootView);
    }
}
