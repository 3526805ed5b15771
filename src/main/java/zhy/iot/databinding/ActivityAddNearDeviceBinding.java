package zhy.iot.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.WaveView;

/**
 * View binding holding the ConstraintLayout root plus the waveView child used by the activity.
 */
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
}
