/*
 * Runnable that ends the settings screen's loading state and, depending on mode, shows a follow-up
 * dialog. Mode 0 stops the camera stream and connection and asks whether to reconnect, mode 1
 * reports the camera offline, and any other mode only clears loading.
 */
package ipcamera.activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import vstc2.nativecaller.NativeCaller;

import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;
import com.utils.DialogActionListener;

public final class VstcSettingTask implements Runnable {

    public final int mode;
    public final VstcSettingActivity activity;

    public VstcSettingTask(VstcSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VstcSettingActivity.Companion companion;
        switch (mode) {
            // Stop the connection and ask whether to reconnect
            case 0:
                companion = VstcSettingActivity.Companion;
                // Loading is cleared before the stream and connection stop and before the dialog
                // appears.
                activity.setLoading(false, null, null);
                // The live stream is stopped before the connection it runs on.
                NativeCaller.StopPPPPLivestream(activity.deviceUid);
                NativeCaller.StopPPPP(activity.deviceUid);
                // Any exception while building or showing the dialog is printed and swallowed, so
                // run still returns normally.
                try {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    // The dialog cannot be cancelled, so the user must choose: yes hands off to
                    // VstcSettingDialogListener with 4, cancel to DialogActionListener with 6.
                    builder.setCancelable(false).setTitle(activity.getString(R.string.tip)).
                            setMessage(activity.getString(R.string.is_reconnect_camera)).
                            setPositiveButton(activity.getString(R.string.is_yes), new VstcSettingDialogListener(activity, 4)).
                            setNegativeButton(activity.getString(R.string.is_cancel), new DialogActionListener(6)).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Camera is offline
            case 1:
                companion = VstcSettingActivity.Companion;
                // Unlike mode 0, the stream and connection are not stopped here.
                activity.setLoading(false, null, null);
                try {
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(activity);
                    // Only a yes button is offered, bound to the same DialogActionListener(6) that
                    // mode 0 uses for cancel.
                    builder2.setCancelable(false).setTitle(activity.getString(R.string.tip)).
                            setMessage(activity.getString(R.string.camera_offline)).
                            setPositiveButton(activity.getString(R.string.is_yes), new DialogActionListener(6)).create().show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            default:
                VstcSettingActivity.Companion companion3 = VstcSettingActivity.Companion;
                activity.setLoading(false, null, null);
                break;
        }

    }

}
