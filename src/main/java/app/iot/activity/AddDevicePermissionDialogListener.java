/*
 * Turns a button press in one of the add-device permission dialogs into the matching system
 * action, chosen by the mode fixed at construction. Modes 0 to 2 open the Bluetooth, Wi-Fi or
 * location settings screens. Mode 3 asks for the Bluetooth runtime permissions. Any other mode
 * moves on to NetConfigManagerActivity. Outcomes come back through the activity's own result and
 * permission callbacks, keyed by the request codes used here.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.utils.BluetoothEnabler;
import com.utils.WifiUtils;

/**
 * One class serves several dialogs, so each dialog builds its own instance with a different mode
 * rather than using a separate listener type.
 */
public final class AddDevicePermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final AddDeviceActivity activity;

    public AddDevicePermissionDialogListener(AddDeviceActivity addDeviceActivity, int i) {
        this.mode = i;
        this.activity = addDeviceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AddDeviceActivity.Companion companion = AddDeviceActivity.Companion;
                BluetoothEnabler bluetoothEnabler = BluetoothEnabler.INSTANCE;
                AddDeviceActivity addDeviceActivity = this.activity;
                // Started for result so the activity gets control back, under request code 1002,
                // when the user leaves the Bluetooth settings screen.
                addDeviceActivity.startActivityForResult(new Intent("android.settings.BLUETOOTH_SETTINGS"), 1002);
                return;
            case 1:
                AddDeviceActivity.Companion companion2 = AddDeviceActivity.Companion;
                WifiUtils wifiUtils = WifiUtils.INSTANCE;
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                return;
            case 2:
                AddDeviceActivity.Companion companion3 = AddDeviceActivity.Companion;
                Intent intent = new Intent();
                // NEW_TASK lets the settings screen open in its own task, outside the activity's
                // back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                return;
            case 3:
                AddDeviceActivity.Companion companion4 = AddDeviceActivity.Companion;
                // These three permissions are all requested in one call, so one result callback
                // with request code 101 reports on all of them together.
                this.activity.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"}, 101);
                return;
            default:
                // The mode alone picks this branch; the pressed button index i only affects the
                // string passed on to the next screen.
                AddDeviceActivity.Companion companion5 = AddDeviceActivity.Companion;
                NetConfigManagerActivity.Companion companion6 = NetConfigManagerActivity.Companion;
                String str = "";
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                }
                AddDeviceActivity addDeviceActivity2 = this.activity;
                companion6.start(addDeviceActivity2, str, false, 2, 2);
                // Finishing right after the start removes the add-device screen, so Back from the
                // next screen does not return to it.
                addDeviceActivity2.finish();
                return;
        }
    }
}
