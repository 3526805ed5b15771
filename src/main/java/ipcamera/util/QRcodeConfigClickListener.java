/*
 * Handles dialog button clicks on the QR-code configuration screen by kind. Kind 0 shows a tip and
 * waits, kind 1 closes the screen, kind 2 opens WiFi settings, and kind 3 or any other kind opens
 * the system location settings. The clicked button index is not read.
 */
package ipcamera.util;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.WifiUtils;

public final class QRcodeConfigClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraV2QRcodeConfigActivity activity;

    public QRcodeConfigClickListener(CameraV2QRcodeConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                // Only the tip is triggered here; the dialog itself is left for the system to
                // close after the click.
                this.activity.showTipAndWait();
                break;
            }
            case 1: {
                CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                this.activity.finish();
                break;
            }
            case 2: {
                CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                WifiUtils.INSTANCE.getClass();
                // Uses the activity-based WiFi settings helper with true, the same call the voice
                // and search screens make.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                break;
            }
            case 3: {
                CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task. The
                // action is the platform's location source settings screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                break;
            }
            // Identical to kind 3, so any kind other than 0 to 3 also lands on location settings.
            default: {
                CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
