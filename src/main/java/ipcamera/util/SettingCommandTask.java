/*
 * Sends a two-state security setting as a CGI string with the flag written as "1" or "0". Mode 0
 * sets enable through command 2127, and other modes set bHumanoidFrame through command 2126. The
 * task holds no activity reference and does not check the send result.
 */
package ipcamera.util;

import kotlin.jvm.functions.Function0;

/** 安防设置命令：mode 为 0 时发送 cmd=2127 的 enable，否则发送 cmd=2126 的 bHumanoidFrame。 */
public final class SettingCommandTask implements Function0<Object> {
    /** 0 = enable 命令，其他 = bHumanoidFrame 命令 */
    public final int mode;
    /** 为 true 时发送 "1"，否则发送 "0" */
    public final boolean enabled;

    public SettingCommandTask(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                // For example, enabled true in mode 0 sends
                // trans_cmd_string.cgi?cmd=2127&command=0&enable=1&.
                CameraV2Manager.sendCgi("trans_cmd_string.cgi?cmd=2127&command=0&enable=" + (enabled ? "1" : "0") + "&");
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                CameraV2Manager.sendCgi("trans_cmd_string.cgi?cmd=2126&command=0&bHumanoidFrame=" + (enabled ? "1" : "0") + "&");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
