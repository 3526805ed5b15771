/*
 * Turns taps on DeviceLightRGBActivity controls into device commands or screen launches, choosing
 * the branch by an int action fixed at construction. Action 0 stores the switch state in
 * deviceBean, redraws and sends a switch command. Actions 1 to 7 set the color picker to a preset
 * color, call resetModeButtons, select the matching button and pass a fixed color frame to
 * sendColorCommand. Actions 8 and 9 open the preset and timer screens. Action 10 and every other
 * value step the stored hex brightness down or up by 5 and send it, with the stored color, through
 * SocketManager.sender.sendCommand09.
 */
package app.iot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class RgbLightClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 have their own case; any other value, negatives included, runs the brightness
     * increase in default.
     */
    public final int action;
    public final DeviceLightRGBActivity activity;

    public RgbLightClickListener(DeviceLightRGBActivity deviceLightRGBActivity, int i) {
        this.action = i;
        this.activity = deviceLightRGBActivity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        DeviceLightRGBActivity deviceLightRGBActivity = this.activity;
        // Shared null default for the id in action 0 and for the color in the brightness branches;
        // each branch assigns it at most once before returning.
        String str = null;
        switch (action) {
            case 0:
                DeviceLightRGBActivity.Companion companion = DeviceLightRGBActivity.Companion;
                DeviceBean deviceBean = deviceLightRGBActivity.deviceBean;
                if (deviceBean != null) {
                    // kgstatus is written before updateView runs. The same isSelected() value is
                    // read again for the command below, so the stored status and the sent flag
                    // agree.
                    deviceBean.setKgstatus(deviceLightRGBActivity.getBinding().switchButton.isSelected() ? "02" : "01");
                }
                deviceLightRGBActivity.updateView();
                SocketManager.CommandSender companion2 = SocketManager.sender;
                DeviceBean deviceBean2 = deviceLightRGBActivity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = deviceLightRGBActivity.deviceBean;
                String zj_type = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = deviceLightRGBActivity.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = deviceLightRGBActivity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceLightRGBActivity.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = deviceLightRGBActivity.deviceBean;
                if (deviceBean7 != null) {
                    str = deviceBean7.getId();
                }
                // Null-safe reads mean a missing deviceBean sends nulls for the address and ids
                // instead of throwing.
                companion2.sendSwitchCommand(macaddress, zj_type, type, subnum, fenlunum, str, deviceLightRGBActivity.getBinding().switchButton.isSelected());
                return;
            case 1:
                DeviceLightRGBActivity.Companion companion3 = DeviceLightRGBActivity.Companion;
                // The picker's initial color and the last six hex digits of the frame carry the
                // same value, here FF0000; each preset color below follows the same pairing.
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FF0000"));
                // resetModeButtons runs before the matching button is selected, so the reset does
                // not undo the selection made here.
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().redButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("02020100FF0000");
                return;
            case 2:
                DeviceLightRGBActivity.Companion companion4 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#0000FF"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().blueButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("020201000000FF");
                return;
            case 3:
                DeviceLightRGBActivity.Companion companion5 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#00FFFF"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().cyanButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("0202010000FFFF");
                return;
            case 4:
                DeviceLightRGBActivity.Companion companion6 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#00FF00"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().greenButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("0202010000FF00");
                return;
            case 5:
                DeviceLightRGBActivity.Companion companion7 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FF00FF"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().magentaButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("02020100FF00FF");
                return;
            case 6:
                DeviceLightRGBActivity.Companion companion8 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FFFFFF"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().whiteButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("02020100FFFFFF");
                return;
            case 7:
                DeviceLightRGBActivity.Companion companion9 = DeviceLightRGBActivity.Companion;
                deviceLightRGBActivity.getBinding().colorPicker.setInitialColor(Color.parseColor("#FFFF00"));
                deviceLightRGBActivity.resetModeButtons();
                deviceLightRGBActivity.getBinding().yellowButton.setSelected(true);
                deviceLightRGBActivity.sendColorCommand("02020100FFFF00");
                return;
            case 8:
                DeviceLightRGBActivity.Companion companion10 = DeviceLightRGBActivity.Companion;
                LightRgbPresetActivity.Companion companion11 = LightRgbPresetActivity.Companion;
                DeviceBean deviceBean8 = deviceLightRGBActivity.deviceBean;
                companion11.getClass();
                // Unlike the timer branch, which goes through a launcher, this branch builds the
                // Intent itself and puts deviceBean, possibly null, under the extra key
                // "DEVICE_BEAN".
                Intent intent = new Intent(deviceLightRGBActivity, LightRgbPresetActivity.class);
                intent.putExtra("DEVICE_BEAN", deviceBean8);
                deviceLightRGBActivity.startActivity(intent);
                return;
            case 9:
                DeviceLightRGBActivity.Companion companion12 = DeviceLightRGBActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean9 = deviceLightRGBActivity.deviceBean;
                launcher.getClass();
                // deviceBean is handed to TimeSettingActivity as is, null included.
                TimeSettingActivity.Launcher.start(deviceLightRGBActivity, deviceBean9);
                return;
            case 10:
                DeviceLightRGBActivity.Companion companion13 = DeviceLightRGBActivity.Companion;
                DeviceBean deviceBean10 = deviceLightRGBActivity.deviceBean;
                String brightness = deviceBean10 != null ? deviceBean10.getBrightness() : null;
                int parseInt;
                if (brightness != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    // Brightness is hex text, so "3C" parses to 60, which steps to 55. Non-hex
                    // text throws NumberFormatException before anything is sent.
                    parseInt = Integer.parseInt(brightness, 16);
                } else {
                    // A missing brightness starts at 11 and, after the step to 6, is lifted back
                    // to 11.
                    parseInt = 11;
                }
                parseInt -= 5;
                // The floor here is 11, not the night light's 5: "0E" gives 14 - 5 = 9, which is
                // raised to 11. Values above 100 are not capped in this branch.
                if (parseInt < 11) {
                    parseInt = 11;
                }
                // Sent through SocketManager.sender rather than the activity; unlike the switch
                // command, it passes no type or fenlunum.
                SocketManager.CommandSender companion14 = SocketManager.sender;
                DeviceBean deviceBean11 = deviceLightRGBActivity.deviceBean;
                String macaddress2 = deviceBean11 != null ? deviceBean11.getMacaddress() : null;
                DeviceBean deviceBean12 = deviceLightRGBActivity.deviceBean;
                String zj_type2 = deviceBean12 != null ? deviceBean12.getZj_type() : null;
                DeviceBean deviceBean13 = deviceLightRGBActivity.deviceBean;
                String subnum2 = deviceBean13 != null ? deviceBean13.getSubnum() : null;
                DeviceBean deviceBean14 = deviceLightRGBActivity.deviceBean;
                String id = deviceBean14 != null ? deviceBean14.getId() : null;
                DeviceBean deviceBean15 = deviceLightRGBActivity.deviceBean;
                if (deviceBean15 != null) {
                    // The stored color is reused unchanged, so a brightness step keeps the current
                    // color; with no bean it stays null for the join.
                    str = deviceBean15.getColor();
                }
                String hexByteUpper = AppLinkUtils.toHexByteUpper(parseInt);
                // CommandJoiner.join receives the "02020101" prefix, the color, "00", the new
                // brightness hex and "F2", in that order.
                companion14.sendCommand09(macaddress2, zj_type2, subnum2, id, androidx.compose.ui.graphics.vector.CommandJoiner.join("02020101", str, "00", hexByteUpper, "F2"));
                return;
            default:
                DeviceLightRGBActivity.Companion companion15 = DeviceLightRGBActivity.Companion;
                DeviceBean deviceBean16 = deviceLightRGBActivity.deviceBean;
                String brightness2 = deviceBean16 != null ? deviceBean16.getBrightness() : null;
                int parseInt2;
                if (brightness2 != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    parseInt2 = Integer.parseInt(brightness2, 16);
                } else {
                    // A missing brightness starts at 100, so the step caps straight back at 100.
                    // For example "62" (98) + 5 = 103, capped to 100.
                    parseInt2 = 100;
                }
                parseInt2 += 5;
                // Only the upper bound of 100 applies here; a stored value below 11 is raised by 5
                // without the decrease branch's floor.
                if (parseInt2 > 100) {
                    parseInt2 = 100;
                }
                SocketManager.CommandSender companion16 = SocketManager.sender;
                DeviceBean deviceBean17 = deviceLightRGBActivity.deviceBean;
                String macaddress3 = deviceBean17 != null ? deviceBean17.getMacaddress() : null;
                DeviceBean deviceBean18 = deviceLightRGBActivity.deviceBean;
                String zj_type3 = deviceBean18 != null ? deviceBean18.getZj_type() : null;
                DeviceBean deviceBean19 = deviceLightRGBActivity.deviceBean;
                String subnum3 = deviceBean19 != null ? deviceBean19.getSubnum() : null;
                DeviceBean deviceBean20 = deviceLightRGBActivity.deviceBean;
                String id2 = deviceBean20 != null ? deviceBean20.getId() : null;
                DeviceBean deviceBean21 = deviceLightRGBActivity.deviceBean;
                if (deviceBean21 != null) {
                    str = deviceBean21.getColor();
                }
                String hexByteUpper2 = AppLinkUtils.toHexByteUpper(parseInt2);
                // Same argument order as the decrease branch, differing only in the brightness
                // hex.
                companion16.sendCommand09(macaddress3, zj_type3, subnum3, id2, androidx.compose.ui.graphics.vector.CommandJoiner.join("02020101", str, "00", hexByteUpper2, "F2"));
                return;
        }
    }
}
