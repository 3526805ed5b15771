/*
 * Handles dialog buttons on the voice configuration screen by kind. Kind 0 restarts configuration
 * with a fresh deadline, kind 1 closes the screen, kind 2 opens WiFi settings, and kind 3 or any
 * other kind opens location settings. The clicked button index is never read.
 */
package ipcamera.util;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.WifiUtils;

public final class VoiceConfigDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraV2VoiceConfigActivity activity;

    public VoiceConfigDialogListener(CameraV2VoiceConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                CameraV2VoiceConfigActivity voiceActivity = this.activity;
                // The deadline is set to two minutes from now before configuration starts, so it
                // applies to this attempt. If now is 1,000,000 ms, the deadline becomes 1,120,000.
                voiceActivity.deadline = System.currentTimeMillis() + 120000;
                voiceActivity.startVoiceConfig();
                break;
            }
            case 1: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                this.activity.finish();
                break;
            }
            case 2: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                WifiUtils.INSTANCE.getClass();
                // Passes true to the activity-based WiFi settings helper, as the QR-code and
                // search screens also do.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                break;
            }
            case 3: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                Intent intent = new Intent();
                // A new task is requested, and the action opens the platform's location source
                // settings.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                break;
            }
            // Identical to kind 3, so every kind other than 0 to 3 opens location settings too.
            default: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
