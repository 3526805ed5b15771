/*
 * Sends a sensitivity value to the camera from the settings screen, then stores the activity's
 * password under the device MAC. Mode 0 sends value unchanged as motion_sensitivity. Other modes
 * send value plus one as the sensitive field of command 2126. The storage step is the same in both
 * branches.
 */
package ipcamera.util;

import kotlin.jvm.functions.Function0;
import zhy.iot.bean.DeviceBean;

/** 安防设置灵敏度：发送命令后，若有密码则按设备 MAC 保存。mode 区分两种命令。 */
public final class SensitivityTask implements Function0<Object> {
    /** 0 = motion_sensitivity，其他 = cmd=2126 的 sensitive */
    public final int mode;
    /** 灵敏度值 */
    public final int value;
    public final CameraV2SettingActivity activity;

    public SensitivityTask(int value, CameraV2SettingActivity activity, int mode) {
        this.mode = mode;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                // The result of sendCgi is not checked, so the password is stored whether or not
                // the command was accepted.
                CameraV2Manager.sendCgi("set_alarm.cgi?motion_sensitivity=" + value + "&");
                {
                    String pwd = activity.password;
                    // A null password skips storage entirely. Only a non-null one is saved.
                    if (pwd != null) {
                        DeviceBean device = activity.device;
                        String mac = device != null ? device.getMacaddress() : null;
                        // Falls back to defaultMac when no device is set or its MAC is null.
                        if (mac == null) mac = activity.defaultMac;
                        CameraV2Manager.storePassword(mac, pwd);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // 此命令发送 value+1
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                // Worked example: value 2 is sent as sensitive=3.
                CameraV2Manager.sendCgi("trans_cmd_string.cgi?cmd=2126&command=0&sensitive=" + (value + 1) + "&");
                {
                    String pwd = activity.password;
                    if (pwd != null) {
                        DeviceBean device = activity.device;
                        String mac = device != null ? device.getMacaddress() : null;
                        if (mac == null) mac = activity.defaultMac;
                        CameraV2Manager.storePassword(mac, pwd);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
