/*
 * One click listener serves two controls of DeviceSwitchDetail2Activity, told apart by the type
 * given at construction. Type 0 toggles the switch: it writes the new kgstatus onto the activity's
 * deviceBean, refreshes the view, then sends the switch command through SocketManager.sender. Any
 * other type opens TimeSettingActivity for the same device.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class SwitchDetailToggleTimerClickListener implements View.OnClickListener {

    public final int type;
    public final DeviceSwitchDetail2Activity activity;

    public SwitchDetailToggleTimerClickListener(DeviceSwitchDetail2Activity deviceSwitchDetail2Activity, int i) {
        this.type = i;
        this.activity = deviceSwitchDetail2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeviceSwitchDetail2Activity this$0 = this.activity;
                DeviceSwitchDetail2Activity.Companion companion = DeviceSwitchDetail2Activity.Companion;
                DeviceBean deviceBean = this$0.deviceBean;
                if (deviceBean != null) {
                    // A selected switchView writes "02" and an unselected one "01". A null
                    // deviceBean skips this write, but the view update and the send still run.
                    deviceBean.setKgstatus(this$0.getBinding().switchView.isSelected() ? "02" : "01");
                }
                // updateView runs before the command is sent, so the screen shows the new state
                // before the command goes out.
                this$0.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean2 = this$0.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = this$0.deviceBean;
                String zj_type = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = this$0.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = this$0.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = this$0.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = this$0.deviceBean;
                // With no deviceBean, every device field is passed as null. The selected state of
                // switchView is sent as the target state.
                commandSender.sendSwitchStatus(macaddress, zj_type, type, subnum, fenlunum, deviceBean7 != null ? deviceBean7.getId() : null, this$0.getBinding().switchView.isSelected());
                return;
            default:
                DeviceSwitchDetail2Activity this$02 = this.activity;
                DeviceSwitchDetail2Activity.Companion companion2 = DeviceSwitchDetail2Activity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean8 = this$02.deviceBean;
                launcher.getClass();
                // deviceBean is passed as it is, even when null.
                TimeSettingActivity.Launcher.start(this$02, deviceBean8);
                return;
        }
    }
}
