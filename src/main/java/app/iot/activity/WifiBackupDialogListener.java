/*
 * Runs one of three actions when a dialog button on the Wi-Fi backup screen is pressed. The option
 * given at construction chooses the action, and the index of the clicked button is not read.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.WifiUtils;

public final class WifiBackupDialogListener implements DialogInterface.OnClickListener {
    public final int option;
    public final WifiBackupActivity activity;

    public WifiBackupDialogListener(WifiBackupActivity wifiBackupActivity, int i) {
        this.option = i;
        this.activity = wifiBackupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.option) {
            case 0:
                WifiBackupActivity.Companion companion = WifiBackupActivity.Companion;
                WifiUtils.INSTANCE.getClass();
                // Opens the system Wi-Fi settings through WifiUtils, starting from the activity.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                return;
            case 1:
                WifiBackupActivity.Companion companion2 = WifiBackupActivity.Companion;
                Intent intent = new Intent();
                // Opens the system location source settings with FLAG_ACTIVITY_NEW_TASK set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                return;
            // Any option other than 0 or 1 sends the Wi-Fi configuration.
            default:
                WifiBackupActivity.Companion companion3 = WifiBackupActivity.Companion;
                this.activity.sendWifiConfig();
                return;
        }
    }
}
