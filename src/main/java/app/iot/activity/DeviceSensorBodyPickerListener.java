/*
 * Sends the option picked in a picker dialog on the body sensor screen to the device, as a hex
 * byte, through the activity's sendCommand. Only the first column's index is used. Mode 1 adds 1
 * to it, and the other modes send the index as it is.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import zhy.iot.AppLinkUtils;

public final class DeviceSensorBodyPickerListener implements OnOptionsSelectListener {
    // Selects which setting the picked option is sent for.
    public final int mode;
    public final DeviceSensorBodyActivity activity;

    public DeviceSensorBodyPickerListener(DeviceSensorBodyActivity deviceSensorBodyActivity, int mode) {
        this.mode = mode;
        this.activity = deviceSensorBodyActivity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        DeviceSensorBodyActivity deviceSensorBodyActivity = this.activity;
        switch (this.mode) {
            case 0:
                DeviceSensorBodyActivity.Companion companion = DeviceSensorBodyActivity.Companion;
                deviceSensorBodyActivity.sendCommand("".concat(AppLinkUtils.toHexByteUpper(options1)));
                return;
            case 1:
                DeviceSensorBodyActivity.Companion companion2 = DeviceSensorBodyActivity.Companion;
                // The index is shifted up by one, so the first row (index 0) sends the conversion
                // of 1 and the fifth row sends 5.
                deviceSensorBodyActivity.sendCommand("".concat(AppLinkUtils.toHexByteUpper(options1 + 1)));
                return;
            case 2:
                DeviceSensorBodyActivity.Companion companion3 = DeviceSensorBodyActivity.Companion;
                deviceSensorBodyActivity.sendCommand("".concat(AppLinkUtils.toHexByteUpper(options1)));
                return;
            default:
                DeviceSensorBodyActivity.Companion companion4 = DeviceSensorBodyActivity.Companion;
                deviceSensorBodyActivity.sendCommand("".concat(AppLinkUtils.toHexByteUpper(options1)));
                return;
        }
    }
}
