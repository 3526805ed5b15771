/*
 * Sends a fixed command to an RGB light on a long press, with the type picking one of two trailing
 * segments. Both branches join "02020101", the device's current colour and a suffix with
 * concatThreeStrings, and pass the result and the device's identifiers to sendCommand09. Each
 * branch returns true, which marks the long press as consumed so Android does not also deliver a
 * normal click for it.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceLightRGBLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final DeviceLightRGBActivity activity;

    public DeviceLightRGBLongClickListener(DeviceLightRGBActivity deviceLightRGBActivity, int type) {
        this.type = type;
        this.activity = deviceLightRGBActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        String str = null;
        // Only deviceBean is read, through the base type. sendCommand09 takes mac, zj_type, subnum
        // and id, and, unlike the curtain commands, no device type.
        DeviceCommonActivity deviceLightRGBActivity = this.activity;
        switch (type) {
            case 0:
                DeviceLightRGBActivity.Companion companion = DeviceLightRGBActivity.Companion;
                SocketManager.CommandSender socketManager = SocketManager.CommandSender;
                DeviceBean deviceBean = deviceLightRGBActivity.deviceBean;
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = deviceLightRGBActivity.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean3 = deviceLightRGBActivity.deviceBean;
                String subnum = deviceBean3 != null ? deviceBean3.getSubnum() : null;
                DeviceBean deviceBean4 = deviceLightRGBActivity.deviceBean;
                String id = deviceBean4 != null ? deviceBean4.getId() : null;
                // deviceBean is re-read for the colour. Without a device, the middle argument is
                // str, which is still null.
                DeviceBean deviceBean5 = deviceLightRGBActivity.deviceBean;
                // For a colour of FF0000, the three parts passed are "02020101", "FF0000" and
                // "0064F2".
                socketManager.sendCommand09(macaddress, zj_type, subnum, id,
                        android.support.v4.media.ExpressionHelpers.concatThreeStrings("02020101", deviceBean5 != null ? deviceBean5.getColor() : str, "0064F2"));
                return true;
            // Every type other than 0 lands here. It is identical to type 0 except for the
            // "000BF2" suffix.
            default:
                DeviceLightRGBActivity.Companion companion2 = DeviceLightRGBActivity.Companion;
                SocketManager.CommandSender socketManager2 = SocketManager.CommandSender;
                DeviceBean deviceBean6 = deviceLightRGBActivity.deviceBean;
                String macaddress2 = deviceBean6 != null ? deviceBean6.getMacaddress() : null;
                DeviceBean deviceBean7 = deviceLightRGBActivity.deviceBean;
                String zj_type2 = deviceBean7 != null ? deviceBean7.getZj_type() : null;
                DeviceBean deviceBean8 = deviceLightRGBActivity.deviceBean;
                String subnum2 = deviceBean8 != null ? deviceBean8.getSubnum() : null;
                DeviceBean deviceBean9 = deviceLightRGBActivity.deviceBean;
                String id2 = deviceBean9 != null ? deviceBean9.getId() : null;
                DeviceBean deviceBean10 = deviceLightRGBActivity.deviceBean;
                socketManager2.sendCommand09(macaddress2, zj_type2, subnum2, id2,
                        android.support.v4.media.ExpressionHelpers.concatThreeStrings("02020101", deviceBean10 != null ? deviceBean10.getColor() : str, "000BF2"));
                return true;
        }
    }
}
