/*
 * Handles the light-device screen's buttons: the power switch, the timer-settings shortcut, and
 * brightness down and up in steps of 5. The switch branch updates the host's DeviceBean status and
 * view, then sends a light command. The brightness branches read the current level from the bean
 * and send the adjusted level through SocketManager's shared sender as command 08. Every device
 * field is read with a null check, so a missing bean sends null fields instead of failing.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceLightClickListener implements View.OnClickListener {
    public final int which;
    public final DeviceLightActivity activity;

    public DeviceLightClickListener(DeviceLightActivity deviceLightActivity, int i) {
        this.which = i;
        this.activity = deviceLightActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String macaddress;
        String zj_type;
        String type;
        String subnum;
        String fenlunum;
        String id;
        String macaddress2;
        String zj_type2;
        String subnum2;
        String id2;
        String macaddress3;
        String zj_type3;
        String subnum3;
        String id3;
        String brightness;
        String brightness2;
        int i = this.which;
        DeviceLightActivity host = this.activity;
        switch (i) {
            case 0:
                DeviceLightActivity.Companion companion = DeviceLightActivity.Companion;
                DeviceBean tempDeviceBean = host.deviceBean;
                if (tempDeviceBean != null) {
                    // The status is written from the switch's selection before updateView:
                    // selected gives "02", unselected gives "01". This lets updateView redraw from
                    // the bean.
                    tempDeviceBean.setKgstatus(host.getBinding().switchView.isSelected() ? "02" : "01");
                }
                host.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean = host.deviceBean;
                macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = host.deviceBean;
                zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean3 = host.deviceBean;
                type = deviceBean3 != null ? deviceBean3.getType() : null;
                DeviceBean deviceBean4 = host.deviceBean;
                subnum = deviceBean4 != null ? deviceBean4.getSubnum() : null;
                DeviceBean deviceBean5 = host.deviceBean;
                fenlunum = deviceBean5 != null ? deviceBean5.getFenlunum() : null;
                DeviceBean deviceBean6 = host.deviceBean;
                id = deviceBean6 != null ? deviceBean6.getId() : null;
                // The switch's selection is read again after updateView, so the on/off flag sent
                // is whatever state updateView leaves on the view, not necessarily the value read
                // above.
                commandSender.sendLightCommand(macaddress, zj_type, type, subnum, fenlunum, id, host.getBinding().switchView.isSelected());
                return;
            case 1:
                DeviceLightActivity.Companion companion2 = DeviceLightActivity.Companion;
                TimeSettingActivity.Launcher companion3 = TimeSettingActivity.Launcher;
                DeviceBean deviceBean7 = host.deviceBean;
                companion3.getClass();
                // The bean is passed as is, including null when the host has none.
                TimeSettingActivity.Launcher.start(host, deviceBean7);
                return;
            case 2:
                DeviceLightActivity.Companion companion4 = DeviceLightActivity.Companion;
                DeviceBean deviceBean8 = host.deviceBean;
                int originBrightness;
                // brightness is stored as a hex string
                if (deviceBean8 != null && (brightness = deviceBean8.getBrightness()) != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    // parseInt throws NumberFormatException if the stored text is not valid hex.
                    // Example: "32" reads as 50.
                    originBrightness = Integer.parseInt(brightness, 16);
                } else {
                    // With no stored level, 5 is used, and the clamp below holds it at 5.
                    originBrightness = 5;
                }
                int originBrightness2 = originBrightness - 5;
                // The result never goes below 5. Example: 50 becomes 45, and 8 becomes 3, which is
                // raised to 5.
                if (originBrightness2 < 5) {
                    originBrightness2 = 5;
                }
                SocketManager.CommandSender commandSender2 = SocketManager.sender;
                DeviceBean deviceBean9 = host.deviceBean;
                macaddress2 = deviceBean9 != null ? deviceBean9.getMacaddress() : null;
                DeviceBean deviceBean10 = host.deviceBean;
                zj_type2 = deviceBean10 != null ? deviceBean10.getZj_type() : null;
                DeviceBean deviceBean11 = host.deviceBean;
                subnum2 = deviceBean11 != null ? deviceBean11.getSubnum() : null;
                DeviceBean deviceBean12 = host.deviceBean;
                id2 = deviceBean12 != null ? deviceBean12.getId() : null;
                // The level is formatted by toHexByteUpper and wrapped between two empty strings,
                // so only the hex text is sent.
                commandSender2.sendCommand08(macaddress2, zj_type2, subnum2, id2, android.support.v4.media.ExpressionHelpers.concatThreeStrings("", AppLinkUtils.toHexByteUpper(originBrightness2), ""));
                return;
            default:
                DeviceLightActivity.Companion companion5 = DeviceLightActivity.Companion;
                DeviceBean deviceBean13 = host.deviceBean;
                int originBrightness3;
                // brightness is stored as a hex string
                if (deviceBean13 != null && (brightness2 = deviceBean13.getBrightness()) != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    originBrightness3 = Integer.parseInt(brightness2, 16);
                } else {
                    // With no stored level, 100 is used. The step and clamp below give 100 again,
                    // so a missing value sends the maximum.
                    originBrightness3 = 100;
                }
                int originBrightness4 = originBrightness3 + 5;
                // Capped at 100. Example: "5F" is 95, plus 5 gives 100; "62" is 98, plus 5 gives
                // 103, which is capped to 100.
                if (originBrightness4 > 100) {
                    originBrightness4 = 100;
                }
                SocketManager.CommandSender commandSender3 = SocketManager.sender;
                DeviceBean deviceBean14 = host.deviceBean;
                macaddress3 = deviceBean14 != null ? deviceBean14.getMacaddress() : null;
                DeviceBean deviceBean15 = host.deviceBean;
                zj_type3 = deviceBean15 != null ? deviceBean15.getZj_type() : null;
                DeviceBean deviceBean16 = host.deviceBean;
                subnum3 = deviceBean16 != null ? deviceBean16.getSubnum() : null;
                DeviceBean deviceBean17 = host.deviceBean;
                id3 = deviceBean17 != null ? deviceBean17.getId() : null;
                // Mirrors the brightness-down branch: same sender call and formatting, with the
                // increased level.
                commandSender3.sendCommand08(macaddress3, zj_type3, subnum3, id3, android.support.v4.media.ExpressionHelpers.concatThreeStrings("", AppLinkUtils.toHexByteUpper(originBrightness4), ""));
                return;
        }
    }
}
