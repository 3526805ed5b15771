package zhy.iot.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only held view is the ConstraintLayout root; it exposes no child views.
 */
public final class ActivityAddSubDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityAddSubDeviceBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
