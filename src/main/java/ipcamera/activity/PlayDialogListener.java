/*
 * Handles dialog buttons on the live play screen by action code: entering picture-in-picture,
 * closing the screen, stopping the camera stream and its session, or reconnecting to the camera
 * after a short pause.
 */
package ipcamera.activity;

import android.app.PictureInPictureParams;
import android.content.DialogInterface;

import app.camera.device.NativeCameraHelper;

import vstc2.nativecaller.NativeCaller;

public final class PlayDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VstcPlayActivity activity;

    public PlayDialogListener(VstcPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Builds the picture-in-picture parameters with no options set, so all defaults
                // apply.
                this.activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                return;
            case 1:
                int defaultIndex = VstcPlayActivity.defaultIndex;
                this.activity.finish();
                return;
            case 2:
                // The live stream is stopped before the session it runs on.
                NativeCaller.StopPPPPLivestream(this.activity.deviceMac);
                NativeCaller.StopPPPP(this.activity.deviceMac);
                return;
            default:
                int defaultIndex2 = VstcPlayActivity.defaultIndex;
                try {
                    // The 200 ms pause runs on the thread that delivers the click, and any
                    // exception, including an interrupt, is only printed. No connect is tried when
                    // the password is null.
                    Thread.sleep(200L);
                    if (this.activity.cameraPassword != null) {
                        NativeCameraHelper.instance.getClass();
                        NativeCameraHelper.connectDevice(this.activity.deviceMac, this.activity.cameraPassword);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
