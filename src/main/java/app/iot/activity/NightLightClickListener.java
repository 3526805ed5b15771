/*
 * Turns taps on DeviceNightLightActivity controls into device commands, option pickers or screen
 * launches, choosing the branch by an int action fixed at construction. Every branch reads its
 * state from the activity, chiefly deviceBean. The switch branch stores kgstatus and redraws
 * before sending. The stepping branches parse the current hex brightness or color temperature,
 * move it by 5 within a bound and pass the result to activity.sendCommand inside a fixed frame.
 * The picker branches build an OptionsPickerView whose selections go to a DeviceNightLightListener
 * tagged with a number. Values 15 and above, and negatives, open TimeSettingActivity.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.utils.PickerBuilders;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class NightLightClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 14 have their own case, and anything else goes to the
     * default.
     */
    public final int action;
    /**
     * The screen whose deviceBean, binding, label maps and time options every branch reads.
     */
    public final DeviceNightLightActivity activity;

    public NightLightClickListener(DeviceNightLightActivity deviceNightLightActivity, int i) {
        this.action = i;
        this.activity = deviceNightLightActivity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        DeviceNightLightActivity deviceNightLightActivity = this.activity;
        switch (action) {
            case 0:
                DeviceNightLightActivity.Companion companion = DeviceNightLightActivity.Companion;
                DeviceBean deviceBean = deviceNightLightActivity.deviceBean;
                if (deviceBean != null) {
                    // The status is "02" when the switch button is selected, otherwise "01". It is
                    // stored before updateView redraws.
                    deviceBean.setKgstatus(deviceNightLightActivity.getBinding().switchButton.isSelected() ? "02" : "01");
                }
                deviceNightLightActivity.updateView();
                SocketManager.CommandSender companion2 = SocketManager.sender;
                DeviceBean deviceBean2 = deviceNightLightActivity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = deviceNightLightActivity.deviceBean;
                String zj_type = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = deviceNightLightActivity.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = deviceNightLightActivity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceNightLightActivity.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = deviceNightLightActivity.deviceBean;
                String id = deviceBean7 != null ? deviceBean7.getId() : null;
                // Each field is read through a null check, so a missing deviceBean sends null
                // address and ids rather than throwing. The on/off flag is read from the button
                // again, so it matches the kgstatus just stored.
                companion2.sendSwitchCommand(macaddress, zj_type, type, subnum, fenlunum, id, deviceNightLightActivity.getBinding().switchButton.isSelected());
                return;
            case 1:
                DeviceNightLightActivity.Companion companion3 = DeviceNightLightActivity.Companion;
                PickerBuilders pickerBuilders = PickerBuilders.INSTANCE;
                DeviceNightLightListener deviceNightLightListener = new DeviceNightLightListener(deviceNightLightActivity, 4);
                pickerBuilders.getClass();
                // The listener built with 4 receives the mode picker's choice; the other pickers
                // below pass 1, 2 and 3 instead.
                OptionsPickerView build = PickerBuilders.createOptionsPicker(deviceNightLightActivity, deviceNightLightListener).build();
                // build() is checked for null before each call, so if it returns null no picker
                // appears and the branch just returns.
                if (build != null) {
                    build.setTitleText(deviceNightLightActivity.getString(R.string.model));
                }
                if (build != null) {
                    // The options are modeLabels' values copied into a new list, in the order that
                    // map's values() yields them, and the picker's selected index follows this
                    // order.
                    build.setPicker(kotlin.collections.CollectionsKt.toMutableList(deviceNightLightActivity.modeLabels.values()));
                }
                if (build != null) {
                    build.show();
                    return;
                }
                return;
            case 2:
                DeviceNightLightActivity.Companion companion4 = DeviceNightLightActivity.Companion;
                LightCwPresetActivity.Companion companion5 = LightCwPresetActivity.Companion;
                DeviceBean deviceBean8 = deviceNightLightActivity.deviceBean;
                companion5.getClass();
                // deviceBean is passed as is, null included, to LightCwPresetActivity.
                LightCwPresetActivity.Companion.start(deviceNightLightActivity, deviceBean8);
                return;
            case 3:
                DeviceNightLightActivity.Companion companion6 = DeviceNightLightActivity.Companion;
                DeviceBean deviceBean9 = deviceNightLightActivity.deviceBean;
                String brightness = deviceBean9 != null ? deviceBean9.getBrightness() : null;
                int parseInt;
                if (brightness != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    // Brightness is stored as hex text, so "32" parses to 50. Text that is not
                    // valid hex makes parseInt throw NumberFormatException, and nothing is sent.
                    parseInt = Integer.parseInt(brightness, 16);
                } else {
                    // With no stored brightness the start is 5, which the subtraction takes to 0
                    // and the floor below lifts back to 5.
                    parseInt = 5;
                }
                parseInt -= 5;
                // Floor of 5: "08" gives 8 - 5 = 3, which is raised to 5. There is no upper clamp
                // here, so a stored value above 100 is only reduced by 5.
                if (parseInt < 5) {
                    parseInt = 5;
                }
                // The new level is placed between a fixed prefix and suffix; only that slot varies
                // between sends.
                deviceNightLightActivity.sendCommand("02050100EEEE00EE" + AppLinkUtils.toHexByteUpper(parseInt) + "EEEEEE00F2");
                return;
            case 4:
                DeviceNightLightActivity.Companion companion7 = DeviceNightLightActivity.Companion;
                DeviceBean deviceBean10 = deviceNightLightActivity.deviceBean;
                String brightness2 = deviceBean10 != null ? deviceBean10.getBrightness() : null;
                int parseInt2;
                if (brightness2 != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    parseInt2 = Integer.parseInt(brightness2, 16);
                } else {
                    // With no stored value the start is 100, so the step caps straight back at
                    // 100. For example "62" (98) + 5 = 103, capped to 100. Only the upper bound is
                    // enforced here.
                    parseInt2 = 100;
                }
                parseInt2 += 5;
                if (parseInt2 > 100) {
                    parseInt2 = 100;
                }
                // Same frame as the decrease branch, so both steps write the same slot.
                deviceNightLightActivity.sendCommand("02050100EEEE00EE" + AppLinkUtils.toHexByteUpper(parseInt2) + "EEEEEE00F2");
                return;
            case 5:
                DeviceNightLightActivity.Companion companion8 = DeviceNightLightActivity.Companion;
                DeviceBean deviceBean11 = deviceNightLightActivity.deviceBean;
                String color_temp = deviceBean11 != null ? deviceBean11.getColor_temp() : null;
                int parseInt3;
                if (color_temp != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    parseInt3 = Integer.parseInt(color_temp, 16);
                } else {
                    // Color temperature uses a floor of 0 rather than brightness's 5, and a
                    // missing value starts at 0. For example "03" gives 3 - 5 = -2, raised to 0.
                    parseInt3 = 0;
                }
                parseInt3 -= 5;
                if (parseInt3 < 0) {
                    parseInt3 = 0;
                }
                // Differs from the brightness frame only in where the value sits: straight after
                // "02050100EEEE00", with one more "EE" pair after it.
                deviceNightLightActivity.sendCommand("02050100EEEE00" + AppLinkUtils.toHexByteUpper(parseInt3) + "EEEEEEEE00F2");
                return;
            case 6:
                DeviceNightLightActivity.Companion companion9 = DeviceNightLightActivity.Companion;
                DeviceBean deviceBean12 = deviceNightLightActivity.deviceBean;
                String color_temp2 = deviceBean12 != null ? deviceBean12.getColor_temp() : null;
                int parseInt4;
                if (color_temp2 != null) {
                    kotlin.text.CharsKt.checkRadix(16);
                    parseInt4 = Integer.parseInt(color_temp2, 16);
                } else {
                    // A missing value starts at 100 and caps there; for example "60" (96) + 5 =
                    // 101, capped to 100.
                    parseInt4 = 100;
                }
                parseInt4 += 5;
                if (parseInt4 > 100) {
                    parseInt4 = 100;
                }
                deviceNightLightActivity.sendCommand("02050100EEEE00" + AppLinkUtils.toHexByteUpper(parseInt4) + "EEEEEEEE00F2");
                return;
            case 7:
                DeviceNightLightActivity.Companion companion10 = DeviceNightLightActivity.Companion;
                // Actions 7 to 11 send the color-temperature frame with the value fixed at hex 00,
                // 19, 32, 4B and 64, that is 0, 25, 50, 75 and 100. They neither read nor clamp
                // the stored value.
                deviceNightLightActivity.sendCommand("02050100EEEE0000EEEEEEEE00F2");
                return;
            case 8:
                DeviceNightLightActivity.Companion companion11 = DeviceNightLightActivity.Companion;
                deviceNightLightActivity.sendCommand("02050100EEEE0019EEEEEEEE00F2");
                return;
            case 9:
                DeviceNightLightActivity.Companion companion12 = DeviceNightLightActivity.Companion;
                deviceNightLightActivity.sendCommand("02050100EEEE0032EEEEEEEE00F2");
                return;
            case 10:
                DeviceNightLightActivity.Companion companion13 = DeviceNightLightActivity.Companion;
                deviceNightLightActivity.sendCommand("02050100EEEE004BEEEEEEEE00F2");
                return;
            case 11:
                DeviceNightLightActivity.Companion companion14 = DeviceNightLightActivity.Companion;
                deviceNightLightActivity.sendCommand("02050100EEEE0064EEEEEEEE00F2");
                return;
            case 12:
                DeviceNightLightActivity.Companion companion15 = DeviceNightLightActivity.Companion;
                PickerBuilders pickerBuilders2 = PickerBuilders.INSTANCE;
                DeviceNightLightListener deviceNightLightListener2 = new DeviceNightLightListener(deviceNightLightActivity, 1);
                pickerBuilders2.getClass();
                // The open-time picker uses the same build, check and show steps as the mode
                // picker, with listener number 1 and the shared timeOptions list.
                OptionsPickerView build2 = PickerBuilders.createOptionsPicker(deviceNightLightActivity, deviceNightLightListener2).build();
                if (build2 != null) {
                    build2.setTitleText(deviceNightLightActivity.getString(R.string.open_time));
                }
                if (build2 != null) {
                    build2.setPicker(deviceNightLightActivity.timeOptions);
                }
                if (build2 != null) {
                    build2.show();
                    return;
                }
                return;
            case 13:
                DeviceNightLightActivity.Companion companion16 = DeviceNightLightActivity.Companion;
                PickerBuilders pickerBuilders3 = PickerBuilders.INSTANCE;
                DeviceNightLightListener deviceNightLightListener3 = new DeviceNightLightListener(deviceNightLightActivity, 2);
                pickerBuilders3.getClass();
                // The close-time picker reuses timeOptions, so both time pickers offer the same
                // choices; it uses listener number 2.
                OptionsPickerView build3 = PickerBuilders.createOptionsPicker(deviceNightLightActivity, deviceNightLightListener3).build();
                if (build3 != null) {
                    build3.setTitleText(deviceNightLightActivity.getString(R.string.close_time));
                }
                if (build3 != null) {
                    build3.setPicker(deviceNightLightActivity.timeOptions);
                }
                if (build3 != null) {
                    build3.show();
                    return;
                }
                return;
            case 14:
                DeviceNightLightActivity.Companion companion17 = DeviceNightLightActivity.Companion;
                PickerBuilders pickerBuilders4 = PickerBuilders.INSTANCE;
                DeviceNightLightListener deviceNightLightListener4 = new DeviceNightLightListener(deviceNightLightActivity, 3);
                pickerBuilders4.getClass();
                OptionsPickerView build4 = PickerBuilders.createOptionsPicker(deviceNightLightActivity, deviceNightLightListener4).build();
                if (build4 != null) {
                    build4.setTitleText(deviceNightLightActivity.getString(R.string.light_open_time));
                }
                if (build4 != null) {
                    // The delay picker lists delayLabels' values in that map's iteration order; it
                    // uses listener number 3.
                    build4.setPicker(kotlin.collections.CollectionsKt.toMutableList(deviceNightLightActivity.delayLabels.values()));
                }
                if (build4 != null) {
                    build4.show();
                    return;
                }
                return;
            default:
                DeviceNightLightActivity.Companion companion18 = DeviceNightLightActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean13 = deviceNightLightActivity.deviceBean;
                launcher.getClass();
                // Reached for every action outside 0 to 14; deviceBean is passed to
                // TimeSettingActivity as is, null included.
                TimeSettingActivity.Launcher.start(deviceNightLightActivity, deviceBean13);
                return;
        }
    }
}
