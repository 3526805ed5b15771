/*
 * Handles long presses on the light screen by sending command 08 for the activity's current
 * device. The MAC address, zj_type, subnum and id are read from deviceBean at press time, and each
 * becomes null when no bean is set. Both modes perform the same send and both consume the event.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceLightLongClickListener implements View.OnLongClickListener {
    // Selects which variant of the long-click handling this instance performs.
    public final int mode;
    public final DeviceLightActivity activity;

    public DeviceLightLongClickListener(DeviceLightActivity deviceLightActivity, int mode) {
        this.mode = mode;
        this.activity = deviceLightActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String id = null;
        // The activity is widened to DeviceCommonActivity, and deviceBean is read through that
        // type.
        DeviceCommonActivity deviceCommonActivity = this.activity;
        switch (this.mode) {
            case 0:
                DeviceLightActivity.Companion companion = DeviceLightActivity.Companion;
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean = deviceCommonActivity.deviceBean;
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = deviceCommonActivity.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean3 = deviceCommonActivity.deviceBean;
                String subnum = deviceBean3 != null ? deviceBean3.getSubnum() : null;
                DeviceBean deviceBean4 = deviceCommonActivity.deviceBean;
                if (deviceBean4 != null) {
                    id = deviceBean4.getId();
                }
                // The payload argument is empty here, while the seek bar listener passes its
                // brightness in the same position.
                commandSender.sendCommand08(macaddress, zj_type, subnum, id, "");
                // Returning true marks the long press as consumed, so Android does not also fire a
                // normal click for it.
                return true;
            default:
                DeviceLightActivity.Companion companion2 = DeviceLightActivity.Companion;
                SocketManager.CommandSender commandSender2 = SocketManager.sender;
                DeviceBean deviceBean5 = deviceCommonActivity.deviceBean;
                String macaddress2 = deviceBean5 != null ? deviceBean5.getMacaddress() : null;
                DeviceBean deviceBean6 = deviceCommonActivity.deviceBean;
                String zj_type2 = deviceBean6 != null ? deviceBean6.getZj_type() : null;
                DeviceBean deviceBean7 = deviceCommonActivity.deviceBean;
                String subnum2 = deviceBean7 != null ? deviceBean7.getSubnum() : null;
                DeviceBean deviceBean8 = deviceCommonActivity.deviceBean;
                if (deviceBean8 != null) {
                    id = deviceBean8.getId();
                }
                // This is the same call as mode 0.
                commandSender2.sendCommand08(macaddress2, zj_type2, subnum2, id, "");
                return true;
        }
    }
}
