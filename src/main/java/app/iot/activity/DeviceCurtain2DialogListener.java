/*
 * Sends one of two data commands to the curtain when the positive button of a confirmation dialog
 * is pressed. Type 0 comes from the stroke-check dialog built in DeviceCurtain2ClickListener, and
 * type 1 from the stroke-reverse one; any type other than 0 takes the second path. Both branches
 * build the device identifiers the same way and differ only in the payload. No views or bean
 * fields change here.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceCurtain2DialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceCurtain2Activity activity;

    public DeviceCurtain2DialogListener(DeviceCurtain2Activity deviceCurtain2Activity, int type) {
        this.type = type;
        this.activity = deviceCurtain2Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        String str = null;
        // The activity is held as DeviceCommonActivity because only deviceBean is read, and that
        // field is reachable through the base type.
        DeviceCommonActivity deviceCurtain2Activity = this.activity;
        switch (type) {
            case 0:
                DeviceCurtain2Activity.Companion companion = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager = SocketManager.CommandSender;
                // Each identifier is null-checked on its own, so with no deviceBean all five are
                // sent as null. str stays null without a device, and the id goes out as null.
                DeviceBean deviceBean = deviceCurtain2Activity.deviceBean;
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = deviceCurtain2Activity.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean3 = deviceCurtain2Activity.deviceBean;
                String deviceType = deviceBean3 != null ? deviceBean3.getType() : null;
                DeviceBean deviceBean4 = deviceCurtain2Activity.deviceBean;
                String subnum = deviceBean4 != null ? deviceBean4.getSubnum() : null;
                DeviceBean deviceBean5 = deviceCurtain2Activity.deviceBean;
                if (deviceBean5 != null) {
                    str = deviceBean5.getId();
                }
                // The two payloads differ only in their fifth two-character group, 01 here and 02
                // in the other branch.
                socketManager.sendCommandData(macaddress, zj_type, deviceType, subnum, str, "020301FB0100");
                return;
            // Reached for every type other than 0, including 1 from the stroke-reverse dialog.
            default:
                DeviceCurtain2Activity.Companion companion2 = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager2 = SocketManager.CommandSender;
                DeviceBean deviceBean6 = deviceCurtain2Activity.deviceBean;
                String macaddress2 = deviceBean6 != null ? deviceBean6.getMacaddress() : null;
                DeviceBean deviceBean7 = deviceCurtain2Activity.deviceBean;
                String zj_type2 = deviceBean7 != null ? deviceBean7.getZj_type() : null;
                DeviceBean deviceBean8 = deviceCurtain2Activity.deviceBean;
                String deviceType2 = deviceBean8 != null ? deviceBean8.getType() : null;
                DeviceBean deviceBean9 = deviceCurtain2Activity.deviceBean;
                String subnum2 = deviceBean9 != null ? deviceBean9.getSubnum() : null;
                DeviceBean deviceBean10 = deviceCurtain2Activity.deviceBean;
                if (deviceBean10 != null) {
                    str = deviceBean10.getId();
                }
                socketManager2.sendCommandData(macaddress2, zj_type2, deviceType2, subnum2, str, "020301FB0200");
                return;
        }
    }
}
