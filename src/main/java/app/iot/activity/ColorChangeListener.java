/*
 * Turns a color chosen on a picker into a six-digit uppercase hex string and sends it to one of
 * three light screens, chosen by type: 0 for the group light, 1 for the RGB light, and any other
 * value for the spot light. Each branch acts only on changes made by the user. While the picker is
 * moving, the color is applied on the screen; once it is released, a command is sent. In both
 * cases the hex label is then refreshed.
 */
package app.iot.activity;

import app.listener.ToggleListener;

import zhy.iot.AppLinkUtils;

public final class ColorChangeListener implements ToggleListener {
    /**
     * Selects the branch. The activity passed in must be of the class that branch casts to, or the
     * cast throws ClassCastException on the first color change.
     */
    public final int type;
    public final DeviceCommonActivity activity;

    public ColorChangeListener(DeviceCommonActivity deviceCommonActivity, int type) {
        this.type = type;
        this.activity = deviceCommonActivity;
    }

    @Override
    public final void setItemState(int color, boolean fromUser) {
        int type = this.type;
        DeviceCommonActivity deviceCommonActivity = this.activity;
        switch (type) {
            case 0:
                // Casts without a check, so type 0 must be paired with the group light screen.
                DeviceGroupLightCwRgbActivity deviceGroupLightCwRgbActivity = (DeviceGroupLightCwRgbActivity) deviceCommonActivity;
                // The group screen also ignores every change while isGroupTimeoutExpired() returns true.
                if (fromUser && !deviceGroupLightCwRgbActivity.isGroupTimeoutExpired()) {
                    // Color as an RRGGBB hex string
                    String hex = androidx.compose.foundation.TextJoiner.join(AppLinkUtils.toHexByteUpper((color & 16711680) >> 16), AppLinkUtils.toHexByteUpper((65280 & color) >> 8), AppLinkUtils.toHexByteUpper(color & 255));
                    // isMoving and isReleased are tested separately, so if both are set the color
                    // is applied and sent in the same call.
                    if (deviceGroupLightCwRgbActivity.getBinding().colorPicker.isMoving) {
                        deviceGroupLightCwRgbActivity.applyColorHex(hex);
                    }
                    if (deviceGroupLightCwRgbActivity.getBinding().colorPicker.isReleased) {
                        deviceGroupLightCwRgbActivity.sendColorCommand(hex);
                    }
                    // The label is updated on every user change that gets this far, even when the
                    // picker is neither moving nor released.
                    deviceGroupLightCwRgbActivity.getBinding().tvColorHex.setText("#" + hex);
                }
                break;
            case 1:
                DeviceLightRGBActivity deviceLightRGBActivity = (DeviceLightRGBActivity) deviceCommonActivity;
                if (fromUser) {
                    // The masks keep bits 16–23, 8–15 and 0–7. For 0xFF3366CC the three values are
                    // 0x33, 0x66 and 0xCC, so the alpha byte never reaches the string.
                    String hex = androidx.compose.foundation.TextJoiner.join(AppLinkUtils.toHexByteUpper((color & 16711680) >> 16), AppLinkUtils.toHexByteUpper((65280 & color) >> 8), AppLinkUtils.toHexByteUpper(color & 255));
                    if (deviceLightRGBActivity.getBinding().colorPicker.isMoving) {
                        deviceLightRGBActivity.applyColor(hex);
                    }
                    if (deviceLightRGBActivity.getBinding().colorPicker.isReleased) {
                        // Only this branch adds the fixed prefix "02020100" in front of the hex
                        // before sending. The other two branches pass the bare hex.
                        deviceLightRGBActivity.sendColorCommand("02020100" + hex);
                    }
                    deviceLightRGBActivity.getBinding().tvColorHex.setText("#" + hex);
                }
                break;
            default:
                DeviceSpotLightCwRgbActivity deviceSpotLightCwRgbActivity = (DeviceSpotLightCwRgbActivity) deviceCommonActivity;
                if (fromUser) {
                    String hex = androidx.compose.foundation.TextJoiner.join(AppLinkUtils.toHexByteUpper((color & 16711680) >> 16), AppLinkUtils.toHexByteUpper((65280 & color) >> 8), AppLinkUtils.toHexByteUpper(color & 255));
                    if (deviceSpotLightCwRgbActivity.getBinding().colorPicker.isMoving) {
                        deviceSpotLightCwRgbActivity.applyRgbColor(hex);
                    }
                    if (deviceSpotLightCwRgbActivity.getBinding().colorPicker.isReleased) {
                        // The spot light sends through applyColorAndSend with the bare hex, and it
                        // has no separate send method here.
                        deviceSpotLightCwRgbActivity.applyColorAndSend(hex);
                    }
                    deviceSpotLightCwRgbActivity.getBinding().tvColorHex.setText("#" + hex);
                }
                break;
        }
    }
}
