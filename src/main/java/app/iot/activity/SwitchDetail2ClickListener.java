/*
 * Opens DeviceSwitchDetail2Activity for a device bean when a view is clicked, using the activity
 * as the launching context. All four branches of the mode switch make the same Companion.start
 * call with the same arguments, so the mode does not change what happens.
 */
package app.iot.activity;

public final class SwitchDetail2ClickListener implements android.view.View.OnClickListener {
    /**
     * Captured at construction, so each click opens the screen for this bean, not for any bean the
     * activity holds later.
     */
    public final zhy.iot.bean.DeviceBean bean;
    public final app.iot.activity.DeviceSwitchDetail2Activity activity;
    /**
     * Selects a switch branch, but every value, out-of-range ones included, leads to the same
     * call.
     */
    public final int mode;

    public SwitchDetail2ClickListener(app.iot.activity.DeviceSwitchDetail2Activity deviceSwitchDetail2Activity, zhy.iot.bean.DeviceBean deviceBean, int i) {
        this.mode = i;
        this.activity = deviceSwitchDetail2Activity;
        this.bean = deviceBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        app.iot.activity.DeviceSwitchDetail2Activity deviceSwitchDetail2Activity = this.activity;
        zhy.iot.bean.DeviceBean deviceBean = this.bean;
        switch (this.mode) {
            case 0:
                app.iot.activity.DeviceSwitchDetail2Activity.Companion companion = app.iot.activity.DeviceSwitchDetail2Activity.Companion;
                companion.getClass();
                app.iot.activity.DeviceSwitchDetail2Activity.Companion.start(deviceSwitchDetail2Activity, deviceBean);
                return;
            case 1:
                app.iot.activity.DeviceSwitchDetail2Activity.Companion companion2 = app.iot.activity.DeviceSwitchDetail2Activity.Companion;
                companion2.getClass();
                app.iot.activity.DeviceSwitchDetail2Activity.Companion.start(deviceSwitchDetail2Activity, deviceBean);
                return;
            case 2:
                app.iot.activity.DeviceSwitchDetail2Activity.Companion companion3 = app.iot.activity.DeviceSwitchDetail2Activity.Companion;
                companion3.getClass();
                app.iot.activity.DeviceSwitchDetail2Activity.Companion.start(deviceSwitchDetail2Activity, deviceBean);
                return;
            default:
                app.iot.activity.DeviceSwitchDetail2Activity.Companion companion4 = app.iot.activity.DeviceSwitchDetail2Activity.Companion;
                companion4.getClass();
                app.iot.activity.DeviceSwitchDetail2Activity.Companion.start(deviceSwitchDetail2Activity, deviceBean);
                return;
        }
    }
}
