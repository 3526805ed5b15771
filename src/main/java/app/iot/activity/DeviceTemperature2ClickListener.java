/*
 * Handles taps on a DeviceTemperature2Activity's controls, with the constructor's actionId
 * choosing the branch. Action 0 records the on or off state on the activity's deviceBean,
 * refreshes the view and sends a state command through SocketManager.sender with the device's
 * identity fields. Actions 1 to 5 store a mode code on the bean and send it, actions 7 and 8 step
 * the value of seek bar l down or up within 16 to 30 and send it, action 6 opens an options
 * picker, and any other id opens TimeSettingActivity.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

/**
 * Holds no state of its own; every value it reads or writes lives on the activity or its
 * deviceBean.
 */
public final class DeviceTemperature2ClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 to 8 have their own cases and every other value starts the
     * time-setting screen.
     */
    public final int actionId;
    public final DeviceTemperature2Activity activity;

    public DeviceTemperature2ClickListener(DeviceTemperature2Activity deviceTemperature2Activity, int i) {
        this.actionId = i;
        this.activity = deviceTemperature2Activity;
    }

    @Override
    public final void onClick(View view) {
        // Status value used when view b is selected; it is replaced by "01" otherwise.
        String str = "02";
        String str2 = null;
        DeviceTemperature2Activity deviceTemperature2Activity = this.activity;
        DeviceBean deviceBean;
        switch (this.actionId) {
            case 0:
                DeviceBean deviceBean2;
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    // View b selected stores "02", unselected stores "01".
                    if (!deviceTemperature2Activity.getBinding().b.isSelected()) {
                        str = "01";
                    }
                    deviceBean.setKgstatus(str);
                }
                // The bean is updated before updateView and before the command, so the view is
                // refreshed from the new status.
                deviceTemperature2Activity.updateView();
                String str3 = null;
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                // Each identity field is read separately and stays null when deviceBean is null,
                // and those nulls are passed to sendCmdWithState as they are.
                if (deviceBean2 != null) {
                    str3 = deviceBean2.getMacaddress();
                }
                String str4 = null;
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                if (deviceBean2 != null) {
                    str4 = deviceBean2.getZj_type();
                }
                String str5 = null;
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                if (deviceBean2 != null) {
                    str5 = deviceBean2.getType();
                }
                String str6 = null;
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                if (deviceBean2 != null) {
                    str6 = deviceBean2.getSubnum();
                }
                String str7 = null;
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                if (deviceBean2 != null) {
                    str7 = deviceBean2.getFenlunum();
                }
                deviceBean2 = deviceTemperature2Activity.deviceBean;
                if (deviceBean2 != null) {
                    str2 = deviceBean2.getId();
                }
                // The boolean is read from view b after updateView has run.
                SocketManager.sender.sendCmdWithState(str3, str4, str5, str6, str7, str2, deviceTemperature2Activity.getBinding().b.isSelected());
                return;
            case 1:
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    // Actions map to mode codes 1→"00", 2→"01", 3→"03", 4→"02", 5→"04"; the code
                    // is written to the bean and then read back for the command.
                    deviceBean.setModel("00");
                }
                deviceBean = deviceTemperature2Activity.deviceBean;
                // The command is "01", the model code, then "00"; for action 2 this gives
                // "010100".
                deviceTemperature2Activity.sendCommand("01" + (deviceBean != null ? deviceBean.getModel() : str2) + "00");
                return;
            case 2:
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("01");
                }
                deviceBean = deviceTemperature2Activity.deviceBean;
                deviceTemperature2Activity.sendCommand("01" + (deviceBean != null ? deviceBean.getModel() : str2) + "00");
                return;
            case 3:
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("03");
                }
                deviceBean = deviceTemperature2Activity.deviceBean;
                deviceTemperature2Activity.sendCommand("01" + (deviceBean != null ? deviceBean.getModel() : str2) + "00");
                return;
            case 4:
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("02");
                }
                deviceBean = deviceTemperature2Activity.deviceBean;
                deviceTemperature2Activity.sendCommand("01" + (deviceBean != null ? deviceBean.getModel() : str2) + "00");
                return;
            case 5:
                deviceBean = deviceTemperature2Activity.deviceBean;
                if (deviceBean != null) {
                    deviceBean.setModel("04");
                }
                deviceBean = deviceTemperature2Activity.deviceBean;
                deviceTemperature2Activity.sendCommand("01" + (deviceBean != null ? deviceBean.getModel() : str2) + "00");
                return;
            case 6:
                // Picker selections are handled by ActivityCallbackRouter with code 10; the null
                // checks skip each step if build returns null.
                OptionsPickerView build = PickerBuilders.createOptionsPicker(deviceTemperature2Activity, new ActivityCallbackRouter(deviceTemperature2Activity, 10)).build();
                if (build != null) {
                    build.setTitleText(deviceTemperature2Activity.getString(R.string.ir_ac_mode));
                }
                if (build != null) {
                    // Four string-resource options are shown in this order.
                    build.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{deviceTemperature2Activity.getString(R.string.ir_ac_speed_11), deviceTemperature2Activity.getString(R.string.ir_ac_speed_22), deviceTemperature2Activity.getString(R.string.ir_ac_speed_33), deviceTemperature2Activity.getString(R.string.ir_ac_mode_auto)}));
                }
                if (build != null) {
                    build.show();
                }
                return;
            case 7:
                // Only a target of 16 or more is sent: progress 17 sends 16, while progress 16
                // would give 15 and nothing happens; the seek bar itself is not changed here.
                int progress = deviceTemperature2Activity.getBinding().l.getProgress() - 1;
                if (progress >= 16) {
                    DeviceBean deviceBean3 = deviceTemperature2Activity.deviceBean;
                    deviceTemperature2Activity.sendCommand("05" + (deviceBean3 != null ? deviceBean3.getModel() : str2) + AppLinkUtils.toHexByteUpper(progress));
                    return;
                }
                return;
            case 8:
                int progress2 = deviceTemperature2Activity.getBinding().l.getProgress() + 1;
                // The upper bound is 30: progress 29 sends 30, while progress 30 would give 31 and
                // nothing is sent.
                if (progress2 <= 30) {
                    DeviceBean deviceBean4 = deviceTemperature2Activity.deviceBean;
                    deviceTemperature2Activity.sendCommand("05" + (deviceBean4 != null ? deviceBean4.getModel() : str2) + AppLinkUtils.toHexByteUpper(progress2));
                    return;
                }
                return;
            default:
                deviceBean = deviceTemperature2Activity.deviceBean;
                // The current deviceBean, which may be null, is passed to the time-setting screen.
                TimeSettingActivity.Launcher.start(deviceTemperature2Activity, deviceBean);
                return;
        }
    }
}
