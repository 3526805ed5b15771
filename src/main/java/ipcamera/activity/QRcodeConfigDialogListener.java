/*
 * Maps dialog buttons on the QR code config screen to actions: reconnecting the camera after a 200
 * ms pause, closing the screen, opening Wi-Fi settings, or opening location settings.
 */
package ipcamera.activity;

import android.content.DialogInterface;
import android.content.Intent;

import app.camera.device.NativeCameraHelper;

import com.utils.WifiUtils;

public final class QRcodeConfigDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VstcQRcodeConfigActivity activity;

    public QRcodeConfigDialogListener(VstcQRcodeConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                try {
                    Thread.sleep(200L);
                    // The reconnect is tried only after the pause; an interrupt or failure is
                    // printed and the click handling ends there.
                    NativeCameraHelper.reconnect(this.activity.deviceDid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                WifiUtils.INSTANCE.getClass();
                // The true flag is passed to WifiUtils unchanged.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                return;
            case 3:
                int defaultFlag = VstcQRcodeConfigActivity.DEFAULT_FLAG;
                Intent intent = new Intent();
                // Action 3 and every other value both open the system location settings, started
                // as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This action string names the standard Android location settings screen.
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                return;
            default:
                int defaultFlag2 = VstcQRcodeConfigActivity.DEFAULT_FLAG;
                Intent intent2 = new Intent();
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent2);
        }
    }
}
