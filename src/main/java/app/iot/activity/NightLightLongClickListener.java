/*
 * Long-press handler for four controls of the night light screen. The index set at construction
 * picks one of four fixed command strings, which is passed to the activity's sendCommand.
 */
package app.iot.activity;

import android.view.View;

public final class NightLightLongClickListener implements View.OnLongClickListener {

    public final int index;
    public final DeviceNightLightActivity activity;

    public NightLightLongClickListener(DeviceNightLightActivity deviceNightLightActivity, int i) {
        this.index = i;
        this.activity = deviceNightLightActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every branch returns true, marking the long press as consumed so Android does not also
        // deliver a normal click for it.
        switch (this.index) {
            case 0:
                DeviceNightLightActivity.Companion companion = DeviceNightLightActivity.Companion;
                this.activity.sendCommand("02050100EEEE00EE05EEEEEE00F2");
                return true;
            case 1:
                DeviceNightLightActivity.Companion companion2 = DeviceNightLightActivity.Companion;
                this.activity.sendCommand("02050100EEEE00EE64EEEEEE00F2");
                return true;
            case 2:
                DeviceNightLightActivity.Companion companion3 = DeviceNightLightActivity.Companion;
                this.activity.sendCommand("02050100EEEE0000EEEEEEEE00F2");
                return true;
            // Any index other than 0 to 2, negative included, sends the fourth command.
            default:
                DeviceNightLightActivity.Companion companion4 = DeviceNightLightActivity.Companion;
                this.activity.sendCommand("02050100EEEE0064EEEEEEEE00F2");
                return true;
        }
    }
}
