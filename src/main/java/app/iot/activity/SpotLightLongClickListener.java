/*
 * Handles long presses on the spotlight screen by building a command string and passing it to the
 * host's sendCommand. Indexes 0 and 1 send the group flag alone. Index 2 and any other index send
 * the current brightness, a fixed "000000" segment and the group flag. Each branch returns true,
 * so the long press is reported as consumed.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class SpotLightLongClickListener implements View.OnLongClickListener {
    public final int which;
    public final DeviceSpotLightCwRgbActivity activity;

    public SpotLightLongClickListener(DeviceSpotLightCwRgbActivity deviceSpotLightCwRgbActivity, int i) {
        this.which = i;
        this.activity = deviceSpotLightCwRgbActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        int i = this.which;
        // Fallback level used when the bean or its brightness is missing; it is shared by both
        // brightness branches.
        int brightness = 11;
        DeviceSpotLightCwRgbActivity host = this.activity;
        switch (i) {
            case 0:
                // Indexes 0 and 1 build the same string, just the group flag turned into text.
                host.sendCommand("" + host.groupFlag + "");
                return true;
            case 1:
                host.sendCommand("" + host.groupFlag + "");
                return true;
            case 2:
                DeviceSpotLightCwRgbActivity.Companion companion = DeviceSpotLightCwRgbActivity.Companion;
                DeviceBean deviceBean = host.deviceBean;
                if (deviceBean != null) {
                    String originBrightness = deviceBean.getBrightness();
                    if (originBrightness != null) {
                        // brightness is stored as a hex string
                        kotlin.text.CharsKt.checkRadix(16);
                        // parseInt throws NumberFormatException on non-hex text. Example: "64"
                        // reads as 100.
                        brightness = Integer.parseInt(originBrightness, 16);
                    }
                }
                // The command is the brightness as text from toHexByteUpper, then "000000", then
                // the group flag, joined with empty outer parts. The level is sent as read,
                // without any step or clamp.
                host.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("", AppLinkUtils.toHexByteUpper(brightness), "000000", host.groupFlag, ""));
                return true;
            // Same as index 2: same fallback, same parsing and the same command layout.
            default:
                DeviceSpotLightCwRgbActivity.Companion companion2 = DeviceSpotLightCwRgbActivity.Companion;
                DeviceBean deviceBean2 = host.deviceBean;
                if (deviceBean2 != null) {
                    String originBrightness2 = deviceBean2.getBrightness();
                    if (originBrightness2 != null) {
                        kotlin.text.CharsKt.checkRadix(16);
                        brightness = Integer.parseInt(originBrightness2, 16);
                    }
                }
                host.sendCommand(androidx.compose.ui.graphics.vector.CommandJoiner.join("", AppLinkUtils.toHexByteUpper(brightness), "000000", host.groupFlag, ""));
                return true;
        }
    }
}
