/*
 * Serves two seek bars on the spot light screen, chosen by mode: 0 for brightness and any other
 * value for colour temperature. While the user drags, each bar updates its label, and the colour
 * temperature bar also paints viewColorTemp with the colour from colorTempToArgb. On release, each
 * bar builds a command string with CommandJoiner that includes the activity's groupFlag and sends
 * it through the activity's sendCommand.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class DeviceSpotLightCwRgbListener implements OnSeekChangeListener {
    // Selects which of the two seek bars this listener serves.
    public final int mode;
    public final DeviceSpotLightCwRgbActivity activity;

    public DeviceSpotLightCwRgbListener(DeviceSpotLightCwRgbActivity deviceSpotLightCwRgbActivity, int mode) {
        this.mode = mode;
        this.activity = deviceSpotLightCwRgbActivity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        switch (this.mode) {
            case 0:
                if (tickSeekBarEvent != null) {
                    CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "", this.activity.getBinding().tvBrightness);
                    return;
                }
                return;
            default:
                if (tickSeekBarEvent != null) {
                    DeviceSpotLightCwRgbActivity deviceSpotLightCwRgbActivity = this.activity;
                    CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "", deviceSpotLightCwRgbActivity.getBinding().tvColorTemp);
                    deviceSpotLightCwRgbActivity.getBinding().viewColorTemp.setBackgroundColor(DeviceSpotLightCwRgbActivity.Companion.colorTempToArgb(tickSeekBarEvent.progress));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        String brightness;
        switch (this.mode) {
            case 0:
                String hexProgress = AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress());
                // The brightness byte is joined with the fixed "000000" block and groupFlag; no
                // colour temperature value is part of this command.
                this.activity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("", hexProgress, "000000", this.activity.groupFlag, ""));
                return;
            default:
                int progress = tickSeekBar.getProgress();
                DeviceSpotLightCwRgbActivity deviceSpotLightCwRgbActivity = this.activity;
                DeviceBean deviceBean = deviceSpotLightCwRgbActivity.deviceBean;
                int brightnessValue;
                // The stored brightness is a hex string; fall back to 11 when it is unknown.
                if (deviceBean != null && (brightness = deviceBean.getBrightness()) != null) {
                    // checkRadix throws only for a radix outside 2..36, so 16 always passes.
                    kotlin.text.CharsKt.checkRadix(16);
                    // A stored brightness of "4B" parses to 75. A value that is not valid hex
                    // throws NumberFormatException out of this listener.
                    brightnessValue = Integer.parseInt(brightness, 16);
                } else {
                    brightnessValue = 11;
                }
                // The colour temperature byte comes first and the current brightness second, so
                // releasing this bar resends the brightness unchanged. For example, progress 30
                // with a stored "4B" sends the conversions of 30 and 75, followed by "000000" and
                // groupFlag.
                deviceSpotLightCwRgbActivity.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.beginJoin("", AppLinkUtils.toHexByteUpper(progress), AppLinkUtils.toHexByteUpper(brightnessValue), "000000", deviceSpotLightCwRgbActivity.groupFlag).append("").toString());
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
