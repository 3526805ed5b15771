/*
 * Drives four threshold seek bars from one listener type. The mode picks the bar: 0 is
 * over-voltage, 1 is less-voltage, 2 is current, and any other value is power. While the thumb
 * moves, onSeeking shows the raw progress with a unit letter in the matching activity text view,
 * and nothing is sent. When the touch ends, onStopTrackingTouch converts the progress with
 * toHexShortUpper, stores that hex string in the matching activity field, and passes a command
 * built around it to the activity's sendData.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.TickSeekBar;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
public final class AirSwitchAdvanceSeekListener implements OnSeekChangeListener {
    public final app.iot.activity.DeviceAirSwitchAdvanceActivity activity;
    // Selects which threshold seek bar this listener serves
    public final int mode;

    /**
     * The mode is fixed per instance, so each seek bar needs its own listener built with the mode
     * that matches it. A mismatch would label and send the wrong threshold.
     */
    public AirSwitchAdvanceSeekListener(app.iot.activity.DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity, int i) {
        this.mode = i;
        this.activity = deviceAirSwitchAdvanceActivity;
    }

    @Override // OnSeekChangeListener
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        switch (this.mode) {
            case 0:
                // The event is checked for null before its progress is read, and a null event
                // leaves the label unchanged.
                if (tickSeekBarEvent != null) {
                    ipcamera.util.CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "V", this.activity.getBinding().tvOverVoltage);
                    return;
                }
                return;
            case 1:
                if (tickSeekBarEvent != null) {
                    ipcamera.util.CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "V", this.activity.getBinding().tvLessVoltage);
                    return;
                }
                return;
            case 2:
                if (tickSeekBarEvent != null) {
                    ipcamera.util.CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "A", this.activity.getBinding().tvCurrent);
                    return;
                }
                return;
            // Any mode other than 0, 1 or 2 lands here, so an out-of-range mode updates the power
            // label instead of failing.
            default:
                if (tickSeekBarEvent != null) {
                    ipcamera.util.CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "W", this.activity.getBinding().tvPower);
                    return;
                }
                return;
        }
    }

    /**
     * Runs once when the finger lifts, so a drag sends a single command with the final position
     * rather than one command per step.
     */
    @Override // OnSeekChangeListener
    public final void onStopTrackingTouch(com.warkiz.tickseekbar.TickSeekBar tickSeekBar) {
        switch (this.mode) {
            case 0:
                String hexShortUpper = zhy.iot.AppLinkUtils.toHexShortUpper(tickSeekBar.getProgress());
                app.iot.activity.DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity = this.activity;
                // The value is stored on the activity before sendData is called, so the field
                // already holds the new value while the command is sent.
                deviceAirSwitchAdvanceActivity.overVoltage = hexShortUpper;
                // The command is a fixed prefix, the hex value, then "0000". The four prefixes
                // differ only in their fifth two-character group: 01 here, 06 for less-voltage, 02
                // for current and 03 for power.
                deviceAirSwitchAdvanceActivity.sendData("020001000101" + hexShortUpper + "0000");
                return;
            case 1:
                String hexShortUpper2 = zhy.iot.AppLinkUtils.toHexShortUpper(tickSeekBar.getProgress());
                app.iot.activity.DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity2 = this.activity;
                deviceAirSwitchAdvanceActivity2.lessVoltage = hexShortUpper2;
                deviceAirSwitchAdvanceActivity2.sendData("020001000601" + hexShortUpper2 + "0000");
                return;
            case 2:
                String hexShortUpper3 = zhy.iot.AppLinkUtils.toHexShortUpper(tickSeekBar.getProgress());
                app.iot.activity.DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity3 = this.activity;
                deviceAirSwitchAdvanceActivity3.current = hexShortUpper3;
                deviceAirSwitchAdvanceActivity3.sendData("020001000201" + hexShortUpper3 + "0000");
                return;
            default:
                String hexShortUpper4 = zhy.iot.AppLinkUtils.toHexShortUpper(tickSeekBar.getProgress());
                app.iot.activity.DeviceAirSwitchAdvanceActivity deviceAirSwitchAdvanceActivity4 = this.activity;
                deviceAirSwitchAdvanceActivity4.power = hexShortUpper4;
                deviceAirSwitchAdvanceActivity4.sendData("020001000301" + hexShortUpper4 + "0000");
                return;
        }
    }

    /**
     * Nothing happens when a drag starts; only the seeking and release callbacks act.
     */
    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
