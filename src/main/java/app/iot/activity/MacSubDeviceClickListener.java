/*
 * Routes two buttons on the activity. Mode 0 opens the device settings screen for the activity's
 * deviceBean. Any other mode opens AddSubDeviceActivity with that bean's mac address. deviceBean
 * is read on each click, not at construction, so the current bean is used.
 */
package app.iot.activity;

public final class MacSubDeviceClickListener implements android.view.View.OnClickListener {
    public final app.iot.activity.MacSubDeviceActivity activity;
    // 0 opens the device settings, anything else opens the add-sub-device screen
    public final int mode;

    public MacSubDeviceClickListener(app.iot.activity.MacSubDeviceActivity macSubDeviceActivity, int i) {
        this.mode = i;
        this.activity = macSubDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        app.iot.activity.MacSubDeviceActivity macSubDeviceActivity = this.activity;
        switch (this.mode) {
            case 0:
                app.iot.activity.MacSubDeviceActivity.Companion companion = app.iot.activity.MacSubDeviceActivity.Companion;
                app.iot.activity.DeviceSettingActivity.Companion launcher = app.iot.activity.DeviceSettingActivity.Companion;
                // The bean is passed exactly as read from the activity, null included.
                zhy.iot.bean.DeviceBean deviceBean = macSubDeviceActivity.deviceBean;
                launcher.getClass();
                app.iot.activity.DeviceSettingActivity.Companion.start(macSubDeviceActivity, deviceBean);
                return;
            default:
                app.iot.activity.MacSubDeviceActivity.Companion companion2 = app.iot.activity.MacSubDeviceActivity.Companion;
                app.iot.activity.AddSubDeviceActivity.Companion launcher2 = app.iot.activity.AddSubDeviceActivity.Companion;
                zhy.iot.bean.DeviceBean deviceBean2 = macSubDeviceActivity.deviceBean;
                // Only the mac address is forwarded, and a null bean gives a null extra rather
                // than an exception here.
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                launcher2.getClass();
                android.content.Intent intent = new android.content.Intent(macSubDeviceActivity, app.iot.activity.AddSubDeviceActivity.class);
                // The receiving screen must read this same "Select_Mac" key to get the address.
                intent.putExtra("Select_Mac", macaddress);
                macSubDeviceActivity.startActivity(intent);
                return;
        }
    }
}
