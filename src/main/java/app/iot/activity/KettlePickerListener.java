/*
 * Receives picks from option wheels on the kettle screen and turns each into a device command sent
 * with activity.sendCommand. actionId selects the wheel: 0 sets keepWarmTime, 1 sets appointTime,
 * and any other value sets heatLevel. Each command is built from a fixed prefix, the device's
 * current temperature ("00" when the device bean or its temperature is null), "00", the chosen
 * value, and "00". The chosen value is also stored on the activity, except that index 0 on the
 * heatLevel wheel stores nothing.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class KettlePickerListener implements OnOptionsSelectListener {
    public final int actionId;
    public final DeviceKettleActivity activity;

    public KettlePickerListener(DeviceKettleActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        switch (this.actionId) {
            case 0: {
                // Keep-warm time in steps of 30
                DeviceKettleActivity activity = this.activity;
                String temperature;
                // Index 0 stores "00" and uses prefix 02020185; any other index uses 02020184.
                if (options1 == 0) {
                    activity.keepWarmTime = "00";
                    DeviceBean deviceBean = activity.deviceBean;
                    activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020185", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.keepWarmTime, "00"));
                } else {
                    DeviceKettleActivity.Companion companion = DeviceKettleActivity.Companion;
                    // The index is multiplied by 30 before conversion by toHexByteUpper, so
                    // options1 = 4 gives 120.
                    activity.keepWarmTime = AppLinkUtils.toHexByteUpper(options1 * 30);
                    DeviceBean deviceBean = activity.deviceBean;
                    activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020184", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.keepWarmTime, "00"));
                }
                return;
            }
            case 1: {
                DeviceKettleActivity activity = this.activity;
                String temperature;
                // Index 0 stores "00" and sends prefix 02020187; other indices send 02020186 with
                // a computed value.
                if (options1 != 0) {
                    DeviceKettleActivity.Companion companion = DeviceKettleActivity.Companion;
                    // Index 1 maps to options2 + 1, so options2 = 0 gives 1. Higher indices map to
                    // (options1 - 1) * 6 + options2, so options1 = 3 with options2 = 4 gives 16.
                    if (options1 != 1) {
                        activity.appointTime = AppLinkUtils.toHexByteUpper(((options1 - 1) * 6) + options2);
                        DeviceBean deviceBean = activity.deviceBean;
                        activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020186", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.appointTime, "00"));
                    } else {
                        activity.appointTime = AppLinkUtils.toHexByteUpper(options2 + 1);
                        DeviceBean deviceBean = activity.deviceBean;
                        activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020186", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.appointTime, "00"));
                    }
                } else {
                    activity.appointTime = "00";
                    DeviceBean deviceBean = activity.deviceBean;
                    activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020187", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.appointTime, "00"));
                }
                return;
            }
            default: {
                DeviceKettleActivity activity = this.activity;
                DeviceKettleActivity.Companion companion = DeviceKettleActivity.Companion;
                // Index 0 sends prefix 02020183 with "000000" after the temperature, the same
                // layout as the other commands with a value of "00", and leaves heatLevel
                // unchanged.
                if (options1 == 0) {
                    String currentTemperature = "00";
                    DeviceBean deviceBean = activity.deviceBean;
                    if (deviceBean != null) {
                        String temperature = deviceBean.getTemperature();
                        if (temperature != null) {
                            currentTemperature = temperature;
                        }
                    }
                    activity.sendCommand("02020183" + currentTemperature + "000000");
                } else {
                    String temperature;
                    // The wheel index itself is the level passed to toHexByteUpper, so index 2
                    // gives 2.
                    activity.heatLevel = AppLinkUtils.toHexByteUpper(options1);
                    DeviceBean deviceBean = activity.deviceBean;
                    activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("02020182", (deviceBean == null || (temperature = deviceBean.getTemperature()) == null) ? "00" : temperature, "00", activity.heatLevel, "00"));
                }
                return;
            }
        }
    }
}
