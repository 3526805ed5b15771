/*
 * Binds the care-alert handling screen: six MaterialButtons, a bottom LinearLayoutCompat and a
 * RecyclerView under a ConstraintLayout root. Its single inflate inflates without a parent and
 * checks each required view in a fixed order through nested ifs. It also requires and binds the
 * common_title view, and only then builds the holder. Any absent view ends in one
 * NullPointerException.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import zhy.iot.R;

public final class ActivityDeviceCareAlertHandleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btAutoPlay;
    public final MaterialButton btHandle;
    public final MaterialButton btNew;
    public final MaterialButton btRecorder;
    public final MaterialButton btSpeedPlay;
    public final MaterialButton btStopPlay;
    public final LinearLayoutCompat llBottom;
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the field order, and six of them share the MaterialButton type, so
     * swapping two compiles but assigns the buttons wrongly. inflate is the only in-file caller.
     */
    public ActivityDeviceCareAlertHandleBinding(ConstraintLayout rootView, MaterialButton btAutoPlay, MaterialButton btHandle, MaterialButton btNew, MaterialButton btRecorder, MaterialButton btSpeedPlay, MaterialButton btStopPlay, LinearLayoutCompat llBottom, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btAutoPlay = btAutoPlay;
        this.btHandle = btHandle;
        this.btNew = btNew;
        this.btRecorder = btRecorder;
        this.btSpeedPlay = btSpeedPlay;
        this.btStopPlay = btStopPlay;
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
    }

    public static ActivityDeviceCareAlertHandleBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_device_care_alert_handle, null, false);
        // The lookup order is bt_auto_play, bt_handle, bt_new, bt_recorder, bt_speed_play,
        // bt_stop_play, common_title, ll_bottom, rv, and it decides which id is reported. If both
        // bt_new and rv are absent, the message names bt_new, because id is reassigned just before
        // each lookup and the first null ends the chain.
        int id = R.id.bt_auto_play;
        MaterialButton btAutoPlay = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_auto_play);
        if (btAutoPlay != null) {
            id = R.id.bt_handle;
            MaterialButton btHandle = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_handle);
            if (btHandle != null) {
                id = R.id.bt_new;
                MaterialButton btNew = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_new);
                if (btNew != null) {
                    id = R.id.bt_recorder;
                    MaterialButton btRecorder = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_recorder);
                    if (btRecorder != null) {
                        id = R.id.bt_speed_play;
                        MaterialButton btSpeedPlay = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_speed_play);
                        if (btSpeedPlay != null) {
                            id = R.id.bt_stop_play;
                            MaterialButton btStopPlay = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_stop_play);
                            if (btStopPlay != null) {
                                id = R.id.common_title;
                                View commonTitle = ViewBindings.findChildViewById(inflate, R.id.common_title);
                                if (commonTitle != null) {
                                    // Any exception from CommonTitleBlackBinding.bind propagates
                                    // out of inflate, and none of the remaining checks run in that
                                    // case.
                                    CommonTitleBlackBinding.bind(commonTitle);
                                    id = R.id.ll_bottom;
                                    LinearLayoutCompat llBottom = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_bottom);
                                    if (llBottom != null) {
                                        // The inflated root is cast before the rv lookup, so a
                                        // root that is not a ConstraintLayout throws
                                        // ClassCastException even when rv is absent.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        id = R.id.rv;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                                        if (recyclerView != null) {
                                            return new ActivityDeviceCareAlertHandleBinding(constraintLayout, btAutoPlay, btHandle, btNew, btRecorder, btSpeedPlay, btStopPlay, llBottom, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. getResourceName turns the numeric id left in id
        // into its resource name for the message, and the throw means callers never see a partly
        // built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
