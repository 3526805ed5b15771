/*
 * Handles the taps on the DeviceLightCw2Activity control screen, one listener per control,
 * selected by the type given at construction. Some types change the on/off state over the socket
 * connection, and several step or set brightness and color temperature by building a command
 * string. Others open a choice dialog or an option picker, and the last two open other screens.
 * Stepped values are read from the device bean as hex text and clamped. Each new value goes into
 * one fixed command template through sendCommand.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.PickerBuilders;

import kotlin.text.CharsKt;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class LightCw2ClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceLightCw2Activity activity;

    public LightCw2ClickListener(DeviceLightCw2Activity parent, int type) {
        this.type = type;
        this.activity = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String colorTemp;
        int colorTemp2;
        String brightness;
        int brightness2;
        String brightness3;
        int brightness4;
        String colorTemp3;
        int colorTemp4;
        int type = this.type;
        DeviceLightCw2Activity activity = this.activity;
        switch (type) {
            case 0:
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // The bean's switch status follows the button: "02" when it is selected, "01"
                    // otherwise. updateView then redraws from the bean before the command goes
                    // out.
                    deviceBean.setKgstatus(activity.getBinding().switchButton.isSelected() ? "02" : "01");
                }
                activity.updateView();
                SocketManager.CommandSender socketManager = SocketManager.CommandSender;
                DeviceBean deviceBean2 = activity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = activity.deviceBean;
                String zjType = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = activity.deviceBean;
                String deviceType = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = activity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = activity.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = activity.deviceBean;
                // Each device field is null when the activity has no device bean, and the button's
                // selected state is sent as the new switch state.
                socketManager.sendSwitchState(macaddress, zjType, deviceType, subnum, fenlunum,
                        deviceBean7 != null ? deviceBean7.getId() : null,
                        activity.getBinding().switchButton.isSelected());
                return;
            case 1:
                String[] items = {activity.getString(R.string.close), activity.getString(R.string.open)};
                // The picked item is handled by DeviceLightCw2DialogListener with type 0; case 3
                // shows the same close/open items and uses type 1.
                new MaterialAlertDialogBuilder(activity).setItems(items, new DeviceLightCw2DialogListener(activity, 0)).create().show();
                return;
            case 2:
                DeviceBean deviceBean8 = activity.deviceBean;
                // Brightness is stored as hex text, so "1E" parses to 30 and steps down to 25. A
                // missing value starts at 5, which gives 0 and is clamped back to 5. Text that is
                // not hex throws NumberFormatException.
                if (deviceBean8 == null || (brightness = deviceBean8.getBrightness()) == null) {
                    brightness2 = 5;
                } else {
                    brightness2 = Integer.parseInt(brightness, CharsKt.checkRadix(16));
                }
                // Step brightness down, never below 5
                int newBrightness = brightness2 - 5;
                if (newBrightness < 5) {
                    newBrightness = 5;
                }
                String hex = AppLinkUtils.toHexByteUpper(newBrightness);
                // Brightness fills the later value slot of the command and color temperature fills
                // the earlier one, each leaving EE in the other slot.
                activity.sendCommand("02050100EEEE00EE" + hex + "0001F2");
                return;
            case 3:
                String[] items2 = {activity.getString(R.string.close), activity.getString(R.string.open)};
                new MaterialAlertDialogBuilder(activity).setItems(items2, new DeviceLightCw2DialogListener(activity, 1)).create().show();
                return;
            case 4:
                DeviceBean deviceBean9 = activity.deviceBean;
                if (deviceBean9 == null || (brightness3 = deviceBean9.getBrightness()) == null) {
                    // A missing brightness starts at 100, so 105 is clamped to 100; a stored "5F"
                    // (95) also ends at 100.
                    brightness4 = 100;
                } else {
                    brightness4 = Integer.parseInt(brightness3, CharsKt.checkRadix(16));
                }
                // Step brightness up, never above 100
                int newBrightness2 = brightness4 + 5;
                if (newBrightness2 > 100) {
                    newBrightness2 = 100;
                }
                String hex2 = AppLinkUtils.toHexByteUpper(newBrightness2);
                activity.sendCommand("02050100EEEE00EE" + hex2 + "0001F2");
                return;
            case 5:
                DeviceBean deviceBean10 = activity.deviceBean;
                // Color temperature steps down by 5 with a floor of 0. A missing value starts at 0
                // and stays 0, while "0A" (10) gives 5.
                if (deviceBean10 == null || (colorTemp = deviceBean10.getColor_temp()) == null) {
                    colorTemp2 = 0;
                } else {
                    colorTemp2 = Integer.parseInt(colorTemp, CharsKt.checkRadix(16));
                }
                int newTemp = colorTemp2 - 5;
                if (newTemp < 0) {
                    newTemp = 0;
                }
                String hex3 = AppLinkUtils.toHexByteUpper(newTemp);
                activity.sendCommand("02050100EEEE00" + hex3 + "EE0001F2");
                return;
            case 6:
                DeviceBean deviceBean11 = activity.deviceBean;
                // Color temperature steps up by 5 with a ceiling of 100; a missing value starts at
                // 100 and stays there.
                if (deviceBean11 == null || (colorTemp3 = deviceBean11.getColor_temp()) == null) {
                    colorTemp4 = 100;
                } else {
                    colorTemp4 = Integer.parseInt(colorTemp3, CharsKt.checkRadix(16));
                }
                int newTemp2 = colorTemp4 + 5;
                if (newTemp2 > 100) {
                    newTemp2 = 100;
                }
                String hex4 = AppLinkUtils.toHexByteUpper(newTemp2);
                activity.sendCommand("02050100EEEE00" + hex4 + "EE0001F2");
                return;
            case 7:
                // Cases 7 to 11 send fixed values in the same slot that the stepped color
                // temperature cases fill; no bean value is read.
                activity.sendCommand("02050100EEEE0019EE0001F2");
                return;
            case 8:
                activity.sendCommand("02050100EEEE0000EE0001F2");
                return;
            case 9:
                activity.sendCommand("02050100EEEE0032EE0001F2");
                return;
            case 10:
                activity.sendCommand("02050100EEEE004BEE0001F2");
                return;
            case 11:
                activity.sendCommand("02050100EEEE0064EE0001F2");
                return;
            case 12:
                // Both delay pickers offer the activity's delayOptions. LightCwSelectListener type
                // 1 takes the open delay here, and type 0 takes the close delay in case 13. A null
                // picker from build() skips every step.
                OptionsPickerView build = PickerBuilders.createOptionsPicker(activity, new LightCwSelectListener(activity, 1)).build();
                if (build != null) {
                    build.setTitleText(activity.getString(R.string.open_time));
                }
                if (build != null) {
                    build.setPicker(activity.delayOptions);
                }
                if (build != null) {
                    build.show();
                    return;
                }
                return;
            case 13:
                OptionsPickerView build2 = PickerBuilders.createOptionsPicker(activity, new LightCwSelectListener(activity, 0)).build();
                if (build2 != null) {
                    build2.setTitleText(activity.getString(R.string.close_time));
                }
                if (build2 != null) {
                    build2.setPicker(activity.delayOptions);
                }
                if (build2 != null) {
                    build2.show();
                    return;
                }
                return;
            case 14:
                DeviceBean deviceBean12 = activity.deviceBean;
                // Case 14 opens TimeSettingActivity and any unlisted type opens
                // LightCwPresetActivity. Both are given the current device bean, which may be
                // null.
                TimeSettingActivity.Launcher.start(activity, deviceBean12);
                return;
            default:
                DeviceBean deviceBean13 = activity.deviceBean;
                LightCwPresetActivity.Companion.start(activity, deviceBean13);
                return;
        }
    }
}
