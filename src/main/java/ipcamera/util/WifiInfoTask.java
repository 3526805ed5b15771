/*
 * Does background work for the network configuration screen and hands results back with
 * runOnUiThread. Mode 0 logs in with the stored camera password and passes the result to the UI.
 * Mode 1 makes sure of a login, reads the camera's parameters into the activity's wifiBean, and
 * asks NetConfigUiTask mode 2 to fill the inputs. Other modes scan for access points, rebuild the
 * activity's wifiList, and report whether the scan got a reply.
 */
package ipcamera.util;

import com.utils.SpUtils;

import ipcamera.bean.WifiBean;
import ipcamera.bean.WifiScanBean;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/** 配网页后台任务：mode 0 登录，1 读取 WiFi 参数，其他扫描 WiFi。 */
public final class WifiInfoTask implements Function0<Object> {
    /** 0 = 登录，1 = 读取 WiFi 参数，其他 = 扫描 WiFi */
    public final int mode;
    public final CameraV2NetConfigActivity activity;

    public WifiInfoTask(CameraV2NetConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // 读取保存的 CameraPwd（缺省 "888888"）后登录，并在 UI 线程回传结果
                String password = SpUtils.getString2(null, "CameraPwd" + activity.deviceDid);
                if (password == null) password = "888888";
                V2LoginResult result = CameraV2Manager.login(activity.deviceDid != null ? activity.deviceDid : "", password);
                // The login result is passed, together with code 23, to the UI runnable.
                activity.runOnUiThread(new androidx.biometric.CameraAnswerRunnable(23, activity, result));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // 未登录则先登录，再读取参数回填 wifiBean 并在 UI 线程填写输入框
                CameraV2NetConfigActivity.Companion companion = CameraV2NetConfigActivity.Companion;
                // The result of this login is ignored, and the parameter read goes ahead either
                // way.
                if (!CameraV2Manager.isLoggedIn()) {
                    String pwd = SpUtils.getString2(null, "CameraPwd" + activity.deviceDid);
                    if (pwd == null) pwd = "888888";
                    CameraV2Manager.login(activity.deviceDid != null ? activity.deviceDid : "", pwd);
                }
                WifiBean wifi = activity.wifiBean;
                Map params0 = CameraV2Manager.sendCommand("get_params.cgi?", 0L);
                // With no reply, wifiBean is left as it was and the input fields are not updated.
                if (params0 != null) {
                    wifi.setDid(activity.deviceDid);
                    wifi.setEnable(1);
                    String ssid = (String) params0.get("wifi_ssid");
                    wifi.setSsid(ssid);
                    String channel = (String) params0.get("wifi_channel");
                    if (channel != null) {
                        // A channel that is not a number keeps the current value: "6" sets 6,
                        // while "auto" leaves the channel unchanged.
                        Integer i = StringsKt.toIntOrNull(channel);
                        wifi.setChannel(i != null ? i.intValue() : wifi.getChannel());
                    }
                    wifi.setMode(0);
                    String authtype = (String) params0.get("wifi_authtype");
                    if (authtype != null) {
                        Integer i = StringsKt.toIntOrNull(authtype);
                        wifi.setAuthtype(i != null ? i.intValue() : wifi.getAuthtype());
                    }
                    // Encryption, key format, default key, keys 2 to 4 and all key bit lengths are
                    // reset to fixed values rather than read from the reply.
                    wifi.setEncryp(0);
                    wifi.setKeyformat(0);
                    wifi.setDefkey(0);
                    String key1 = (String) params0.get("wifi_key1");
                    wifi.setKey1(key1);
                    wifi.setKey2("");
                    wifi.setKey3("");
                    wifi.setKey4("");
                    wifi.setKey1_bits(0);
                    wifi.setKey2_bits(0);
                    wifi.setKey3_bits(0);
                    wifi.setKey4_bits(0);
                    String wpa = (String) params0.get("wifi_wpa_psk");
                    wifi.setWpa_psk(wpa);
                    // Filling the inputs happens only after wifiBean is fully populated, because
                    // NetConfigUiTask reads its SSID and WPA key.
                    activity.runOnUiThread(new NetConfigUiTask(activity, 2));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // 扫描 WiFi，填充 wifiList，并在 UI 线程回传是否成功
                CameraV2Manager api = CameraV2Manager.INSTANCE;
                ArrayList wifiList = activity.wifiList;
                Map params = CameraV2Manager.sendCommand("wifi_scan.cgi?", 8000L);
                if (params != null) {
                    // 扫描结果若无 ap_number，再次查询扫描结果
                    if (!params.containsKey("ap_number")) {
                        Map params1 = CameraV2Manager.sendCommand("get_wifi_scan_result.cgi?", 8000L);
                        if (params1 != null) params = params1;
                    }
                    // The list is cleared only after a non-null reply, so a failed scan leaves the
                    // previous entries in place.
                    wifiList.clear();
                    String s = (String) params.get("ap_number");
                    Integer i0 = s != null ? StringsKt.toIntOrNull(s) : null;
                    // A missing or non-numeric ap_number yields zero entries. An ap_number of "3"
                    // reads indices 0, 1 and 2 from keys such as ap_ssid[0].
                    int n = i0 != null ? i0.intValue() : 0;
                    for (int j = 0; j < n; j++) {
                        WifiScanBean w = new WifiScanBean();
                        w.setDid(activity.deviceDid);
                        w.setSsid((String) params.get("ap_ssid[" + j + "]"));
                        w.setMac((String) params.get("ap_mac[" + j + "]"));
                        String s1 = (String) params.get("ap_security[" + j + "]");
                        Integer i1 = s1 != null ? StringsKt.toIntOrNull(s1) : null;
                        // Each numeric field that is missing or not a number is stored as 0.
                        w.setSecurity(i1 != null ? i1.intValue() : 0);
                        String s2 = (String) params.get("ap_dbm0[" + j + "]");
                        Integer i2 = s2 != null ? StringsKt.toIntOrNull(s2) : null;
                        w.setDbm0(i2 != null ? i2.intValue() : 0);
                        String s3 = (String) params.get("ap_dbm1[" + j + "]");
                        Integer i3 = s3 != null ? StringsKt.toIntOrNull(s3) : null;
                        w.setDbm1(i3 != null ? i3.intValue() : 0);
                        String s4 = (String) params.get("ap_mode[" + j + "]");
                        Integer i4 = s4 != null ? StringsKt.toIntOrNull(s4) : null;
                        w.setMode(i4 != null ? i4.intValue() : 0);
                        String s5 = (String) params.get("ap_channel[" + j + "]");
                        Integer i5 = s5 != null ? StringsKt.toIntOrNull(s5) : null;
                        w.setChannel(i5 != null ? i5.intValue() : 0);
                        wifiList.add(w);
                    }
                }
                // The UI runnable receives true whenever a reply arrived, even one that produced
                // no entries.
                activity.runOnUiThread(new androidx.media3.exoplayer.audio.WifiScanResultRunnable(2, activity, params != null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
