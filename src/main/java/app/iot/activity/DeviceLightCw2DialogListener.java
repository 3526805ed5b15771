/*
 * Turns a choice in a dialog into a fixed command string for DeviceLightCw2Activity.sendCwCommand.
 * The mode picks which pair of strings applies. The clicked index picks the string within that
 * pair.
 */
package app.iot.activity;

import android.content.DialogInterface;

public final class DeviceLightCw2DialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final DeviceLightCw2Activity activity;

    public DeviceLightCw2DialogListener(DeviceLightCw2Activity deviceLightCw2Activity, int i) {
        this.mode = i;
        this.activity = deviceLightCw2Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        DeviceLightCw2Activity deviceLightCw2Activity = this.activity;
        switch (i2) {
            case 0:
                DeviceLightCw2Activity.Companion launcher = DeviceLightCw2Activity.Companion;
                // Index 0 sends the string ending in 0000 and index 1 the one ending in 0100. Any
                // other index, such as the negative values Android uses for dialog buttons, sends
                // nothing.
                if (i != 0) {
                    if (i == 1) {
                        deviceLightCw2Activity.sendCwCommand("90010100");
                        return;
                    }
                    return;
                }
                deviceLightCw2Activity.sendCwCommand("90010000");
                return;
            // Any mode other than 0 uses the 9002 pair, with the same index rule as mode 0.
            default:
                DeviceLightCw2Activity.Companion launcher2 = DeviceLightCw2Activity.Companion;
                if (i != 0) {
                    if (i == 1) {
                        deviceLightCw2Activity.sendCwCommand("90020100");
                        return;
                    }
                    return;
                }
                deviceLightCw2Activity.sendCwCommand("90020000");
                return;
        }
    }
}
