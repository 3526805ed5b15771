/*
 * Handles the clicks on the fan control screen, chosen by the mode fixed at construction. Mode 0
 * toggles power: it writes the new switch status into the activity's shared DeviceBean, refreshes
 * the view, then sends the state over SocketManager. Mode 1 opens the timer screen. Modes 2, 3 and
 * any other value each open an options picker for fan mode, speed or sweep. The choice made in a
 * picker is handled by a FanOptionsSelectListener whose own mode differs from the click mode.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceFanClickListener implements View.OnClickListener {

    public final int mode;

    public final DeviceFanActivity activity;

    public DeviceFanClickListener(DeviceFanActivity deviceFanActivity, int i) {
        this.mode = i;
        this.activity = deviceFanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceFanActivity.Companion companion = DeviceFanActivity.Companion;
                DeviceBean deviceBean = this.activity.deviceBean;
                if (deviceBean != null) {
                    // The status follows the switch as it is right now: selected gives "02" and
                    // not selected gives "01". Because updateView runs afterwards, the view
                    // reflects the status just written.
                    deviceBean.setKgstatus(this.activity.getBinding().ivSwitch.isSelected() ? "02" : "01");
                }
                this.activity.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean2 = this.activity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = this.activity.deviceBean;
                String zjType = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = this.activity.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = this.activity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = this.activity.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = this.activity.deviceBean;
                // Each device field is read with its own null check, so a missing DeviceBean still
                // sends, with nulls in its place. The on/off flag is the same isSelected value
                // that chose the status above.
                commandSender.sendFanState(macaddress, zjType, type, subnum, fenlunum, deviceBean7 != null ? deviceBean7.getId() : null, this.activity.getBinding().ivSwitch.isSelected());
                return;
            case 1:
                DeviceFanActivity.Companion companion2 = DeviceFanActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceFanActivity deviceFanActivity = this.activity;
                DeviceBean deviceBean8 = deviceFanActivity.deviceBean;
                launcher.getClass();
                TimeSettingActivity.Launcher.start(deviceFanActivity, deviceBean8);
                return;
            case 2:
                DeviceFanActivity.Companion companion3 = DeviceFanActivity.Companion;
                PickerBuilders pickerBuilders = PickerBuilders.INSTANCE;
                final DeviceFanActivity deviceFanActivity2 = this.activity;
                // Click mode 2 pairs with picker listener mode 0; mode 3 pairs with 2 and the
                // default with 1, so the two sets of numbers do not line up.
                FanOptionsSelectListener modeListener = new FanOptionsSelectListener(deviceFanActivity2, 0);
                OptionsPickerView options = PickerBuilders.createOptionsPicker(deviceFanActivity2, modeListener).build();
                // build() is null-checked before each call, so if no picker is built nothing is
                // shown and nothing fails.
                if (options != null) {
                    options.setTitleText(deviceFanActivity2.getString(R.string.ir_ac_mode));
                }
                if (options != null) {
                    // The option order here is the order the selection listener receives, so
                    // strong is index 0 and sleep is index 1.
                    options.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{deviceFanActivity2.getString(R.string.fan_strong), deviceFanActivity2.getString(R.string.fan_sleep)}));
                }
                if (options != null) {
                    options.show();
                    return;
                }
                return;
            case 3:
                DeviceFanActivity.Companion companion4 = DeviceFanActivity.Companion;
                PickerBuilders pickerBuilders2 = PickerBuilders.INSTANCE;
                final DeviceFanActivity deviceFanActivity3 = this.activity;
                FanOptionsSelectListener speedListener = new FanOptionsSelectListener(deviceFanActivity3, 2);
                OptionsPickerView options2 = PickerBuilders.createOptionsPicker(deviceFanActivity3, speedListener).build();
                if (options2 != null) {
                    options2.setTitleText(deviceFanActivity3.getString(R.string.ir_ac_speed));
                }
                if (options2 != null) {
                    // Speed levels 1 to 8
                    kotlin.ranges.IntRange speedRange = new kotlin.ranges.IntRange(1, 8);
                    // The size passed here only sets the list's starting capacity; the loop that
                    // follows fills in the entries.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(speedRange, 10));
                    Iterator it = speedRange.iterator();
                    while (it.hasNext()) {
                        // Each speed number is put into the fan_speed_x format, so the picker
                        // shows eight labels and index 0 stands for speed 1, up to index 7 for
                        // speed 8.
                        arrayList.add(deviceFanActivity3.getString(R.string.fan_speed_x, Integer.valueOf(((IntIterator) it).nextInt())));
                    }
                    options2.setPicker(arrayList);
                }
                if (options2 != null) {
                    options2.show();
                    return;
                }
                return;
            default:
                DeviceFanActivity.Companion companion5 = DeviceFanActivity.Companion;
                PickerBuilders pickerBuilders3 = PickerBuilders.INSTANCE;
                final DeviceFanActivity deviceFanActivity4 = this.activity;
                // The sweep picker is the default branch, so any click mode other than 0 to 3
                // opens it.
                FanOptionsSelectListener sweepListener = new FanOptionsSelectListener(deviceFanActivity4, 1);
                OptionsPickerView options3 = PickerBuilders.createOptionsPicker(deviceFanActivity4, sweepListener).build();
                if (options3 != null) {
                    options3.setTitleText(deviceFanActivity4.getString(R.string.ir_ac_sweep));
                }
                if (options3 != null) {
                    // Index 0 stops the sweep and index 1 turns it on; the listener gets these as
                    // the selected positions.
                    options3.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{deviceFanActivity4.getString(R.string.fan_sweep_stop), deviceFanActivity4.getString(R.string.fan_sweep)}));
                }
                if (options3 != null) {
                    options3.show();
                    return;
                }
                return;
        }
    }
}
