/*
 * Runs UI work for the network configuration screen. Modes 0 and 1 both start configuration. Any
 * other mode copies the SSID and WPA key from the activity's wifiBean into the two input fields;
 * WifiInfoTask posts mode 2 for this after reading the camera's parameters.
 */
package ipcamera.util;

/** 配网页 UI 任务：mode 0、1 调用 startNetConfig，其他用 wifiBean 填写输入框。 */
public final class NetConfigUiTask implements Runnable {
    /** 0、1 = 调用 startNetConfig，其他 = 填写 SSID 与密码 */
    public final int mode;
    public final CameraV2NetConfigActivity activity;

    public NetConfigUiTask(CameraV2NetConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 take the same path, so either value can be used to start configuration.
        switch (mode) {
            case 0: {
                CameraV2NetConfigActivity.Companion companion = CameraV2NetConfigActivity.Companion;
                activity.startNetConfig();
                return;
            }
            case 1: {
                CameraV2NetConfigActivity.Companion companion = CameraV2NetConfigActivity.Companion;
                activity.startNetConfig();
                return;
            }
            default: {
                // 填写 SSID（较短时光标移到末尾）与 WPA 密码
                String ssid = activity.wifiBean.getSsid();
                // A null or empty SSID leaves the field's current text unchanged.
                if (ssid != null && ssid.length() > 0) {
                    activity.getBinding().c.setText(ssid);
                    // Only short SSIDs move the cursor to the end. "HomeNet" (7 characters) puts
                    // it at 7, while a 12-character SSID keeps the default cursor.
                    if (ssid.length() < 10) activity.getBinding().c.setSelection(ssid.length());
                }
                String psk = activity.wifiBean.getWpa_psk();
                // A null or empty key leaves the password field unchanged.
                if (psk != null && psk.length() > 0) {
                    activity.getBinding().d.setText(psk);
                }
                return;
            }
        }
    }
}
