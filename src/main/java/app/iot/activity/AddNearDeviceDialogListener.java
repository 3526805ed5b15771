/*
 * Answers the buttons of the dialogs on the add-nearby-device screen, with one instance per dialog
 * chosen by mode. Mode 0 sends the user to the system Bluetooth settings and expects a result
 * back. Mode 1 opens Wi-Fi settings through WifiUtils. Any other mode opens the network
 * configuration screen and then closes the add screen.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.BluetoothEnabler;
import com.utils.WifiUtils;

public final class AddNearDeviceDialogListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener answers.
    public final int mode;
    public final AddNearDeviceActivity activity;

    public AddNearDeviceDialogListener(AddNearDeviceActivity addNearDeviceActivity, int mode) {
        this.mode = mode;
        this.activity = addNearDeviceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                AddNearDeviceActivity.Companion companion = AddNearDeviceActivity.Companion;
                BluetoothEnabler.INSTANCE.getClass();
                AddNearDeviceActivity addNearDeviceActivity = this.activity;
                // Request code 1002 is what the activity's onActivityResult receives when the user
                // comes back from Bluetooth settings. The which index is not read in this mode, so
                // any button this listener is set on does the same thing.
                addNearDeviceActivity.startActivityForResult(new Intent("android.settings.BLUETOOTH_SETTINGS"), 1002);
                return;
            case 1:
                AddNearDeviceActivity.Companion companion2 = AddNearDeviceActivity.Companion;
                WifiUtils.INSTANCE.getClass();
                // Here too the which index is ignored, and every button of this dialog leads to
                // Wi-Fi settings.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                return;
            default:
                AddNearDeviceActivity.Companion companion3 = AddNearDeviceActivity.Companion;
                NetConfigManagerActivity.Companion netConfigCompanion = NetConfigManagerActivity.Companion;
                // The chosen list item decides which configuration type is opened.
                String selectedType = "";
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            selectedType = "";
                        }
                    } else {
                        selectedType = "";
                    }
                }
                // The activity is finished right after this start call, which takes it off the
                // back stack, so pressing back on the configuration screen does not return here.
                netConfigCompanion.start(this.activity, selectedType, false, 2, 2);
                this.activity.finish();
                return;
        }
    }
}
