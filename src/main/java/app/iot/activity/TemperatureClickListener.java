/*
 * Handles clicks on the controls of a temperature device screen, with actionId choosing the
 * control. Action 0 flips kgstatus on the shared deviceBean between "01" and "00", refreshes the
 * view, then sends a switch command through SocketManager.sender. Actions 1 to 5 write a model
 * code into deviceBean and send it through sendControlCommand. Action 6 opens a four-item picker
 * whose result goes to ActivityCallbackRouter, and 7 and 8 step the seek bar value down or up. Any
 * other id opens TimeSettingActivity for the device. Each branch reads deviceBean at click time,
 * and a null bean skips the bean updates.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class TemperatureClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeviceTemperature485kailiActivity activity;

    public TemperatureClickListener(DeviceTemperature485kailiActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // The new status is the inverse of the switch's current selection: unselected
                    // gives "01", selected gives "00".
                    deviceBean.setKgstatus(!activity.getBinding().switchButton.isSelected() ? "01" : "00");
                }
                // Runs before the command is built, so the isSelected value sent below is read
                // after updateView rather than before the click was handled.
                activity.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                // Each field is read through its own null check, so with no deviceBean every
                // argument but the last is null.
                DeviceBean beanForMac = activity.deviceBean;
                String id = null;
                String macaddress = beanForMac != null ? beanForMac.getMacaddress() : null;
                DeviceBean beanForZjType = activity.deviceBean;
                String zjType = beanForZjType != null ? beanForZjType.getZj_type() : null;
                DeviceBean beanForType = activity.deviceBean;
                String type = beanForType != null ? beanForType.getType() : null;
                DeviceBean beanForSubnum = activity.deviceBean;
                String subnum = beanForSubnum != null ? beanForSubnum.getSubnum() : null;
                DeviceBean beanForFenlunum = activity.deviceBean;
                String fenlunum = beanForFenlunum != null ? beanForFenlunum.getFenlunum() : null;
                DeviceBean beanForId = activity.deviceBean;
                if (beanForId != null) {
                    id = beanForId.getId();
                }
                // The last argument is the switch's selection state as updateView leaves it.
                commandSender.sendSwitchCommand(macaddress, zjType, type, subnum, fenlunum, id, activity.getBinding().switchButton.isSelected());
                return;
            }
            case 1: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // The model is written to the bean first, then read back to build the command,
                    // so "02" gives "010200".
                    deviceBean.setModel("02");
                }
                // Mode command: "01" + model + "00"
                StringBuilder sb = new StringBuilder("01");
                DeviceBean updatedBean = activity.deviceBean;
                // If deviceBean is null, the conditional yields a null String, which StringBuilder
                // appends as the text "null".
                sb.append(updatedBean != null ? updatedBean.getModel() : null);
                sb.append("00");
                activity.sendControlCommand(sb.toString());
                return;
            }
            case 2: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // Same layout with model "10", which sends "011000"; the next three buttons
                    // send "010400", "010800" and "010100".
                    deviceBean.setModel("10");
                }
                StringBuilder sb = new StringBuilder("01");
                DeviceBean updatedBean = activity.deviceBean;
                sb.append(updatedBean != null ? updatedBean.getModel() : null);
                sb.append("00");
                activity.sendControlCommand(sb.toString());
                return;
            }
            case 3: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("04");
                }
                StringBuilder sb = new StringBuilder("01");
                DeviceBean updatedBean = activity.deviceBean;
                sb.append(updatedBean != null ? updatedBean.getModel() : null);
                sb.append("00");
                activity.sendControlCommand(sb.toString());
                return;
            }
            case 4: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("08");
                }
                StringBuilder sb = new StringBuilder("01");
                DeviceBean updatedBean = activity.deviceBean;
                sb.append(updatedBean != null ? updatedBean.getModel() : null);
                sb.append("00");
                activity.sendControlCommand(sb.toString());
                return;
            }
            case 5: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("01");
                }
                StringBuilder sb = new StringBuilder("01");
                DeviceBean updatedBean = activity.deviceBean;
                sb.append(updatedBean != null ? updatedBean.getModel() : null);
                sb.append("00");
                activity.sendControlCommand(sb.toString());
                return;
            }
            case 6: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                PickerBuilders pickerBuilders = PickerBuilders.INSTANCE;
                // The picker's selection is delivered to ActivityCallbackRouter with id 12, and
                // each later call on the built view is guarded by a null check.
                OptionsPickerView picker = PickerBuilders.createOptionsPicker(activity, new ActivityCallbackRouter(activity, 12)).build();
                if (picker != null) {
                    picker.setTitleText(activity.getString(R.string.ir_ac_mode));
                }
                if (picker != null) {
                    // Four entries, so the router receives indices 0 to 3 in this order.
                    picker.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{activity.getString(R.string.ir_ac_mode_auto), activity.getString(R.string.ir_ac_speed_33), activity.getString(R.string.ir_ac_speed_22), activity.getString(R.string.ir_ac_speed_11)}));
                }
                if (picker != null) {
                    picker.show();
                }
                return;
            }
            case 7: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                // One below the seek bar's current value. For example, progress 20 sends 19 as
                // "0500" plus its toHexByteUpper form, while progress 16 gives 15, which is not
                // sent.
                int progress = activity.getBinding().temperatureSeekBar.getProgress() - 1;
                // Target temperature is limited to 16..30
                if (progress >= 16) {
                    activity.sendControlCommand("0500".concat(AppLinkUtils.toHexByteUpper(progress)));
                }
                return;
            }
            case 8: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                int progress = activity.getBinding().temperatureSeekBar.getProgress() + 1;
                // One above the current value. For example, progress 30 gives 31, which is over
                // the limit, so nothing is sent.
                if (progress <= 30) {
                    activity.sendControlCommand("0500".concat(AppLinkUtils.toHexByteUpper(progress)));
                }
                return;
            }
            default: {
                DeviceTemperature485kailiActivity activity = this.activity;
                DeviceTemperature485kailiActivity.Companion companion = DeviceTemperature485kailiActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                // deviceBean is passed as is, even when null.
                DeviceBean deviceBean = activity.deviceBean;
                TimeSettingActivity.Launcher.start(activity, deviceBean);
                return;
            }
        }
    }
}
