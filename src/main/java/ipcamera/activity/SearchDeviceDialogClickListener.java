/*
 * Handles clicks from the dialogs of the device search screen, with the type set at construction
 * choosing the action. Some actions open Wi-Fi or location settings, show the reset-password
 * dialog, note that Wi-Fi is confirmed, or reconnect the device. Others pass the device DID and
 * camera type to a voice or QR-code network-config screen and then finish the search activity. The
 * last branch picks that config screen from the Wi-Fi mode of the scanned code.
 */
package ipcamera.activity;

import android.content.DialogInterface;
import android.content.Intent;

import app.camera.device.NativeCameraHelper;

import com.socks.library.KLog;
import com.utils.LogUtils;
import com.utils.WifiUtils;

import ipcamera.bean.ScanBean;
import ipcamera.util.CameraV2QRcodeConfigActivity;
import ipcamera.util.CameraV2VoiceConfigActivity;

public final class SearchDeviceDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 8 map to fixed actions. Any other value takes the scan-result branch.
     */
    public final int type;

    /**
     * Supplies deviceDid, cameraType and scanBean, and is the context for every screen this
     * listener starts.
     */
    public final VstcSearchDeviceActivity activity;

    public SearchDeviceDialogClickListener(VstcSearchDeviceActivity vstcSearchDeviceActivity, int type) {
        this.type = type;
        this.activity = vstcSearchDeviceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                VstcSearchDeviceActivity searchActivity = this.activity;
                // The clicked index decides the last flag passed to the voice config screen: index
                // 0 passes false, and any other index passes true.
                if (which == 0) {
                    CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                    String deviceDid = searchActivity.deviceDid;
                    String cameraType = searchActivity.cameraType;
                    companion.getClass();
                    CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceDid, cameraType, false);
                    // The search screen is finished after the config screen starts, which removes
                    // it from the back stack.
                    searchActivity.finish();
                    // break leaves the outer switch and the method ends, the same effect as the
                    // return in the other branch.
                    break;
                } else {
                    CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                    String deviceDid = searchActivity.deviceDid;
                    String cameraType = searchActivity.cameraType;
                    companion.getClass();
                    CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceDid, cameraType, true);
                    searchActivity.finish();
                    return;
                }
            }
            case 1: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                VstcSearchDeviceActivity searchActivity = this.activity;
                // Cases 1 and 3 do the same thing: they open the system Wi-Fi settings through the
                // legacy helper.
                WifiUtils.openWifiSettingsLegacy(WifiUtils.INSTANCE, searchActivity);
                return;
            }
            case 2: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                VstcSearchDeviceActivity searchActivity = this.activity;
                KLog.e("zhyApp", "\u3010设备配网】 | 已确认连上WiFi \n");
                // The same message goes to KLog and to LogUtils before the retry counter is set.
                LogUtils.INSTANCE.getClass();
                LogUtils.writeLog("\u3010设备配网】 | 已确认连上WiFi \n");
                // retryCount is set to a fixed 4 once the user confirms the Wi-Fi connection.
                searchActivity.retryCount = 4;
                return;
            }
            case 3: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                VstcSearchDeviceActivity searchActivity = this.activity;
                WifiUtils.openWifiSettingsLegacy(WifiUtils.INSTANCE, searchActivity);
                return;
            }
            case 4: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                // Cases 4 and 5 both open the reset-password dialog.
                this.activity.showResetPasswordDialog();
                return;
            }
            case 5: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                this.activity.showResetPasswordDialog();
                return;
            }
            case 6: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                VstcSearchDeviceActivity searchActivity = this.activity;
                String deviceDid = searchActivity.deviceDid;
                // Connects with a fixed password literal rather than one the user entered.
                NativeCameraHelper.connectDevice(deviceDid, "888888");
                return;
            }
            case 7: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                WifiUtils.INSTANCE.getClass();
                // Unlike cases 1 and 3, this uses the other settings helper with its flag set to
                // true.
                WifiUtils.openWifiSettings(this.activity, true);
                return;
            }
            case 8: {
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                Intent intent = new Intent();
                // NEW_TASK starts the system location settings screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                this.activity.startActivity(intent);
                return;
            }
            default: {
                // A null scanBean or a null Wi-Fi mode ends the click without opening any screen.
                ScanBean scanBean = this.activity.scanBean;
                String wiFi = scanBean != null ? scanBean.getWiFi() : null;
                if (wiFi != null) {
                    // Opens the network-config screen that matches the scanned Wi-Fi mode
                    switch (wiFi.hashCode()) {
                        // Case labels are String.hashCode values of the two-digit codes, so each
                        // case re-checks equals because different strings can share a hash. For
                        // example, "18" hashes to 49 * 31 + 56 = 1575.
                        case 1572:
                            // "15", "20", "25" and "26" open no config screen
                            wiFi.equals("15");
                            return;
                        case 1575: {
                            // Modes "18" and "19" open the voice config screen with its last flag
                            // true.
                            if (!wiFi.equals("18")) {
                                return;
                            }
                            CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                            VstcSearchDeviceActivity searchActivity = this.activity;
                            String deviceDid = searchActivity.deviceDid;
                            String cameraType = searchActivity.cameraType;
                            companion.getClass();
                            CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceDid, cameraType, true);
                            this.activity.finish();
                            return;
                        }
                        case 1576: {
                            if (!wiFi.equals("19")) {
                                return;
                            }
                            CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                            VstcSearchDeviceActivity searchActivity = this.activity;
                            String deviceDid = searchActivity.deviceDid;
                            String cameraType = searchActivity.cameraType;
                            companion.getClass();
                            CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceDid, cameraType, true);
                            this.activity.finish();
                            return;
                        }
                        case 1598:
                            wiFi.equals("20");
                            return;
                        case 1599:
                            if (!wiFi.equals("21")) {
                                return;
                            }
                            // break, not return: modes "21" to "24" drop out of the switch to the
                            // QR-code config start below.
                            break;
                        case 1600:
                            if (!wiFi.equals("22")) {
                                return;
                            }
                            break;
                        case 1601:
                            if (!wiFi.equals("23")) {
                                return;
                            }
                            break;
                        case 1602:
                            if (!wiFi.equals("24")) {
                                return;
                            }
                            break;
                        case 1603:
                            wiFi.equals("25");
                            return;
                        case 1604:
                            wiFi.equals("26");
                            return;
                        // Any other mode, longer strings included, opens nothing.
                        default:
                            return;
                    }
                    // Reached only for modes "21", "22", "23" and "24".
                    CameraV2QRcodeConfigActivity.Companion companion = CameraV2QRcodeConfigActivity.Companion;
                    VstcSearchDeviceActivity searchActivity = this.activity;
                    String deviceDid = searchActivity.deviceDid;
                    String cameraType = searchActivity.cameraType;
                    companion.getClass();
                    CameraV2QRcodeConfigActivity.Companion.start(searchActivity, deviceDid, cameraType);
                    this.activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
