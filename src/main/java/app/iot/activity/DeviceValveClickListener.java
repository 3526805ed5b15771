/*
 * Handles taps on the valve screen. In mode 0 it writes a new kgstatus into deviceBean based on
 * the switch button's selection, refreshes the view, and sends the switch state over the socket
 * with the device's identifiers. Other modes open TimeSettingActivity for the same device.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceValveClickListener implements View.OnClickListener {
    // 0 toggles the valve; any other value opens the timer settings.
    public final int mode;
    public final DeviceValveActivity activity;

    public DeviceValveClickListener(DeviceValveActivity deviceValveActivity, int mode) {
        this.mode = mode;
        this.activity = deviceValveActivity;
    }

    @Override
    public final void onClick(View view) {
        String kgstatus;
        String zj_type;
        String id = null;
        DeviceValveActivity deviceValveActivity = this.activity;
        switch (this.mode) {
            case 0:
                DeviceValveActivity.Companion companion = DeviceValveActivity.Companion;
                DeviceBean deviceBean = deviceValveActivity.deviceBean;
                if (deviceBean != null) {
                    // A selected button stores "02" and an unselected one stores "01", before the
                    // view is refreshed.
                    if (deviceValveActivity.getBinding().btnSwitch.isSelected()) {
                        kgstatus = "02";
                    } else {
                        kgstatus = "01";
                    }
                    deviceBean.setKgstatus(kgstatus);
                }
                // updateView runs even when deviceBean is null, in which case no status was
                // written.
                deviceValveActivity.updateView();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean2 = deviceValveActivity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = deviceValveActivity.deviceBean;
                if (deviceBean3 != null) {
                    zj_type = deviceBean3.getZj_type();
                } else {
                    zj_type = null;
                }
                DeviceBean deviceBean4 = deviceValveActivity.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = deviceValveActivity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceValveActivity.deviceBean;
                String fenlunum = deviceBean6 != null ? deviceBean6.getFenlunum() : null;
                DeviceBean deviceBean7 = deviceValveActivity.deviceBean;
                if (deviceBean7 != null) {
                    id = deviceBean7.getId();
                }
                // isSelected is read again after updateView, so the flag sent is whatever
                // selection the button has once updateView returns.
                commandSender.sendKgStatus(macaddress, zj_type, type, subnum, fenlunum, id, deviceValveActivity.getBinding().btnSwitch.isSelected());
                return;
            default:
                DeviceValveActivity.Companion companion2 = DeviceValveActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean8 = deviceValveActivity.deviceBean;
                launcher.getClass();
                // A null deviceBean is passed on to the launcher as it is.
                TimeSettingActivity.Launcher.start(deviceValveActivity, deviceBean8);
                return;
        }
    }
}
