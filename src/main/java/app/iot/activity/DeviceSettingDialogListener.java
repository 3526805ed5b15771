/*
 * One dialog-button handler for DeviceSettingActivity, with the mode given at construction picking
 * the action and the pressed button index ignored. Modes 0 and 2 finish the activity, 3 and 5
 * reset exitPending, and 4 refreshes the device by id. Mode 6 opens the update dialog and 7 passes
 * the latest version to handleUpdate. Mode 1 branches on the device type code to reload the
 * device, send a device command, or send a mode command and watch the "DelSubDevice" event. Any
 * other mode turns the InfraredUse preference off.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.utils.SpUtils;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

public final class DeviceSettingDialogListener implements DialogInterface.OnClickListener {
    /**
     * Values 0–7 each have their own branch, and every other value falls to the InfraredUse reset.
     */
    public final int mode;

    public final DeviceSettingActivity activity;

    public DeviceSettingDialogListener(DeviceSettingActivity deviceSettingActivity, int i) {
        this.mode = i;
        this.activity = deviceSettingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        DeviceSettingActivity deviceSettingActivity = this.activity;
        // Stays null unless a device id is found; it serves as the id argument of both send calls
        // below.
        String str = null;
        switch (i2) {
            case 0:
                DeviceSettingActivity.Companion companion = DeviceSettingActivity.Companion;
                deviceSettingActivity.finish();
                return;
            case 1:
                DeviceBean deviceBean = deviceSettingActivity.deviceBean;
                // Read once before branching, so both reload paths use the same id, null when
                // there is no deviceBean.
                String id = deviceBean != null ? deviceBean.getId() : null;
                DeviceBean deviceBean2 = deviceSettingActivity.deviceBean;
                String type = deviceBean2 != null ? deviceBean2.getType() : null;
                // A null type skips the switch, because switching on a null String throws
                // NullPointerException, and goes to the sendMode path.
                if (type != null) {
                    switch (type) {
                        case "00":
                        case "0A":
                        case "0B":
                        case "2A":
                        case "2C":
                        case "4A":
                        case "4B":
                        case "55":
                        case "57":
                        case "5A":
                        case "76":
                        case "83":
                            // These types only reload the device by id; no socket command is sent.
                            deviceSettingActivity.fetchDevice(id);
                            return;
                        case "12":
                        case "52":
                        case "53":
                        case "54":
                        case "5F":
                        case "74":
                        case "75":
                        case "77":
                        case "78":
                        case "80":
                        case "B0":
                            // These types send a device command built from mac, type and id, then
                            // reload the device.
                            SocketManager.CommandSender deviceSender = SocketManager.sender;
                            DeviceBean deviceBean9 = deviceSettingActivity.deviceBean;
                            String deviceMac = deviceBean9 != null ? deviceBean9.getMacaddress() : null;
                            DeviceBean deviceBean10 = deviceSettingActivity.deviceBean;
                            String deviceType = deviceBean10 != null ? deviceBean10.getType() : null;
                            DeviceBean deviceBean11 = deviceSettingActivity.deviceBean;
                            // str is still null at this point, so a missing bean passes null as
                            // the id.
                            deviceSender.sendDeviceCommand(deviceMac, deviceType, deviceBean11 != null ? deviceBean11.getId() : str);
                            deviceSettingActivity.fetchDevice(id);
                            return;
                        default:
                            break;
                    }
                }
                // All other types send the mode command and then register DeviceSettingEventObserver
                // under the "DelSubDevice" key with the activity.
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean3 = deviceSettingActivity.deviceBean;
                String macaddress = deviceBean3 != null ? deviceBean3.getMacaddress() : null;
                DeviceBean deviceBean4 = deviceSettingActivity.deviceBean;
                String zj_type = deviceBean4 != null ? deviceBean4.getZj_type() : null;
                DeviceBean deviceBean5 = deviceSettingActivity.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceSettingActivity.deviceBean;
                if (deviceBean6 != null) {
                    str = deviceBean6.getId();
                }
                // Any of the four values is null when deviceBean is null; they are passed on as
                // they are.
                commandSender.sendMode(macaddress, zj_type, subnum, str);
                eventbus.LiveEventBus.Holder.INSTANCE.get("DelSubDevice").observe(deviceSettingActivity, new DeviceSettingEventObserver(deviceSettingActivity, 0));
                return;
            case 2:
                DeviceSettingActivity.Companion companion2 = DeviceSettingActivity.Companion;
                deviceSettingActivity.finish();
                return;
            case 3:
                // Modes 3 and 5 act the same, only setting exitPending back to false.
                deviceSettingActivity.exitPending = false;
                return;
            case 4:
                DeviceBean deviceBean7 = deviceSettingActivity.deviceBean;
                // Passes null when there is no deviceBean.
                deviceSettingActivity.refreshDevice(deviceBean7 != null ? deviceBean7.getId() : null);
                return;
            case 5:
                deviceSettingActivity.exitPending = false;
                return;
            case 6:
                DeviceSettingActivity.Companion companion3 = DeviceSettingActivity.Companion;
                deviceSettingActivity.showUpdateDialog();
                return;
            case 7:
                DeviceBean deviceBean8 = deviceSettingActivity.deviceBean;
                // Passes the bean's latest_version, or null without a bean.
                deviceSettingActivity.handleUpdate(deviceBean8 != null ? deviceBean8.getLatest_version() : null);
                return;
            default:
                // Stores false under InfraredUse with a null first argument, then unchecks x so
                // the view shows the stored value.
                SpUtils.putValue(null, "InfraredUse", Boolean.FALSE);
                deviceSettingActivity.getBinding().x.setChecked(false);
                return;
        }
    }
}
