/*
 * Dispatches taps on the lamp activity's controls by action number. The numbers stand for a power
 * toggle, brightness down, brightness up, the timer screen, three mode buttons, and, for any other
 * number, a mode picker. The power toggle writes the device bean, redraws, and sends a switch
 * command through the socket sender using the bean's addressing fields. The brightness and mode
 * buttons build a command string and pass it to the activity's sendCommand. Brightness is stored
 * in the bean as a hexadecimal string, kept within 1 to 20, and encoded again with toHexByteUpper
 * before it is sent.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.listener2.CallbackRouter;
import com.utils.PickerBuilders;

import kotlin.text.CharsKt;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

/**
 * Click handlers of the lamp screen; {@code actionId} selects which control was tapped.
 */
public final class DeviceLampClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeviceLampActivity lampActivity;

    public DeviceLampClickListener(DeviceLampActivity deviceLampActivity, int i) {
        this.actionId = i;
        this.lampActivity = deviceLampActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String brightness;
        int brightless;
        DeviceLampActivity deviceLampActivity = this.lampActivity;
        switch (this.actionId) {
            case 0:
                DeviceLampActivity.Companion companion = DeviceLampActivity.Companion;
                DeviceBean deviceBean = deviceLampActivity.deviceBean;
                if (deviceBean != null) {
                    // The status is written into the bean before updateView so the screen shows it
                    // at once; a null bean skips the write but the view is still redrawn and the
                    // command still sent.
                    deviceBean.setKgstatus(deviceLampActivity.getBinding().b.isSelected() ? "" : "");
                }
                deviceLampActivity.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean2 = deviceLampActivity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = deviceLampActivity.deviceBean;
                String str = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = deviceLampActivity.deviceBean;
                String str2 = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = deviceLampActivity.deviceBean;
                String str3 = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceLampActivity.deviceBean;
                // Each addressing argument falls back to null when there is no device bean. The
                // status is the selection state of binding view b, read after updateView, so it
                // reflects any change updateView made.
                commandSender.sendKgStatus(macaddress,
                        str, // zj_type
                        str2, // type
                        str3, // subnum
                        deviceBean6 != null ? deviceBean6.getFenlunum() : null, // fenlunum
                        deviceBean6 != null ? deviceBean6.getId() : null, // id
                        deviceLampActivity.getBinding().b.isSelected()); // status
                return;
            case 1:
                DeviceLampActivity.Companion companion2 = DeviceLampActivity.Companion;
                DeviceBean deviceBean7 = deviceLampActivity.deviceBean;
                int i = 1;
                // The stored brightness is parsed in base 16, so "0A" gives 10. A missing bean or
                // value counts as 1. A non-hex string throws NumberFormatException out of the
                // click handler.
                if (deviceBean7 != null && (brightness = deviceBean7.getBrightness()) != null) {
                    CharsKt.checkRadix(16);
                    brightless = Integer.parseInt(brightness, 16);
                } else {
                    brightless = 1;
                }
                // one step darker, never below 1
                int i2 = brightless - 1;
                // Worked cases: a level of 10 sends 9, while a level of 1 would give 0 and so
                // stays at 1.
                if (i2 >= 1) {
                    i = i2;
                }
                deviceLampActivity.sendCommand("" + AppLinkUtils.toHexByteUpper(i) + "");
                return;
            case 2:
                DeviceLampActivity.Companion companion3 = DeviceLampActivity.Companion;
                DeviceBean deviceBean8 = deviceLampActivity.deviceBean;
                // The default of 20 means a missing brightness sends 20, because 21 is clamped
                // back to 20.
                int i3 = 20;
                if (deviceBean8 != null && (brightness = deviceBean8.getBrightness()) != null) {
                    CharsKt.checkRadix(16);
                    i3 = Integer.parseInt(brightness, 16);
                }
                // one step brighter, never above 20
                int i4 = i3 + 1;
                if (i4 <= 20) {
                    i3 = i4;
                } else {
                    i3 = 20;
                }
                // For example, a stored "13" (19) becomes 20, which is encoded as a hex byte by
                // toHexByteUpper before sending.
                deviceLampActivity.sendCommand("" + AppLinkUtils.toHexByteUpper(i3) + "");
                return;
            case 3:
                DeviceLampActivity.Companion companion4 = DeviceLampActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean9 = deviceLampActivity.deviceBean;
                launcher.getClass();
                // Opens the timer settings with the current bean, which may be null.
                TimeSettingActivity.Launcher.start(deviceLampActivity, deviceBean9);
                return;
            case 4:
                DeviceLampActivity.Companion companion5 = DeviceLampActivity.Companion;
                DeviceBean deviceBean10 = deviceLampActivity.deviceBean;
                if (deviceBean10 != null) {
                    // Cases 4 to 6 follow one pattern: set the bean's model, then send the model
                    // as read back from the bean. With no bean, StringBuilder.append turns the
                    // null into the text "null" at the start of the command.
                    deviceBean10.setModel("");
                }
                StringBuilder sb = new StringBuilder();
                DeviceBean deviceBean11 = deviceLampActivity.deviceBean;
                sb.append(deviceBean11 != null ? deviceBean11.getModel() : null);
                sb.append("");
                deviceLampActivity.sendCommand(sb.toString());
                return;
            case 5:
                DeviceLampActivity.Companion companion6 = DeviceLampActivity.Companion;
                DeviceBean deviceBean12 = deviceLampActivity.deviceBean;
                if (deviceBean12 != null) {
                    deviceBean12.setModel("");
                }
                StringBuilder sb2 = new StringBuilder();
                DeviceBean deviceBean13 = deviceLampActivity.deviceBean;
                sb2.append(deviceBean13 != null ? deviceBean13.getModel() : null);
                sb2.append("");
                deviceLampActivity.sendCommand(sb2.toString());
                return;
            case 6:
                DeviceLampActivity.Companion companion7 = DeviceLampActivity.Companion;
                DeviceBean deviceBean14 = deviceLampActivity.deviceBean;
                if (deviceBean14 != null) {
                    deviceBean14.setModel("");
                }
                StringBuilder sb3 = new StringBuilder();
                DeviceBean deviceBean15 = deviceLampActivity.deviceBean;
                sb3.append(deviceBean15 != null ? deviceBean15.getModel() : null);
                sb3.append("");
                deviceLampActivity.sendCommand(sb3.toString());
                return;
            default:
                DeviceLampActivity.Companion companion8 = DeviceLampActivity.Companion;
                PickerBuilders pickerBuilders = PickerBuilders.INSTANCE;
                // The picker's result is routed through a CallbackRouter built with this activity
                // and code 24.
                CallbackRouter pickerCallback = new CallbackRouter(deviceLampActivity, 24);
                pickerBuilders.getClass();
                OptionsPickerView optionsPickerViewBuild = PickerBuilders.createOptionsPicker(deviceLampActivity, pickerCallback).build();
                // The result of build() is null-checked before each call, so a null picker is
                // skipped and the click does nothing more.
                if (optionsPickerViewBuild != null) {
                    optionsPickerViewBuild.setTitleText(deviceLampActivity.getString(R.string.ir_ac_mode));
                }
                if (optionsPickerViewBuild != null) {
                    // The picker lists three options in this order: close, high light, low light.
                    optionsPickerViewBuild.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{deviceLampActivity.getString(R.string.close), deviceLampActivity.getString(R.string.high_light), deviceLampActivity.getString(R.string.low_light)}));
                }
                if (optionsPickerViewBuild != null) {
                    optionsPickerViewBuild.show();
                    return;
                }
                return;
        }
    }
}
