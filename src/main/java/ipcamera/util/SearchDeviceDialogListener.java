/*
 * Handles every dialog button on the device-search screen. It dispatches on kind to move to voice
 * or QR-code configuration, open WiFi settings, ask for or default the camera password, start
 * connecting, or set the retry count. Navigation cases pass the activity's deviceUid and
 * cameraType to the next screen and then finish the search screen. Kinds outside 0 to 8 fall past
 * the switch to a choice based on the scanned WiFi mode, which does nothing when no scan bean or
 * WiFi value is set.
 */
package ipcamera.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.socks.library.KLog;

import ipcamera.bean.ScanBean;
import ipcamera.activity.ClickDispatcher;

import com.utils.DialogActionListener;
import com.utils.LogUtils;
import com.utils.WifiUtils;

import zhy.iot.R;

public final class SearchDeviceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraV2SearchDeviceActivity activity;

    public SearchDeviceDialogListener(CameraV2SearchDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String wiFi;

        switch (this.kind) {
            case 0: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                // Only here does the click index matter. Item 0 starts voice config with false,
                // while any other index, including negative button constants such as
                // BUTTON_NEGATIVE (-2), starts it with true.
                if (i != 0) {
                    CameraV2VoiceConfigActivity.Companion voiceCompanion = CameraV2VoiceConfigActivity.Companion;
                    CameraV2SearchDeviceActivity searchActivity = this.activity;
                    String deviceUid = searchActivity.deviceUid;
                    String cameraType = searchActivity.cameraType;

                    voiceCompanion.getClass();
                    CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceUid, cameraType, true);
                    // Finishing after the start removes the search screen, so going back from
                    // voice config does not return here.
                    this.activity.finish();
                    return;
                }
                CameraV2VoiceConfigActivity.Companion voiceCompanion = CameraV2VoiceConfigActivity.Companion;
                CameraV2SearchDeviceActivity searchActivity = this.activity;
                String deviceUid = searchActivity.deviceUid;
                String cameraType = searchActivity.cameraType;

                voiceCompanion.getClass();
                CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceUid, cameraType, false);
                this.activity.finish();
                return;
            }
            case 1: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                // Kinds 1 and 3 both open WiFi settings through the legacy helper.
                WifiUtils.openWifiSettingsLegacy(WifiUtils.INSTANCE, this.activity);
                return;
            }
            case 2: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                KLog.e("", "");
                LogUtils.INSTANCE.getClass();
                LogUtils.writeLog("");
                // Sets retryCount to 4 and starts nothing else.
                this.activity.retryCount = 4;
                return;
            }
            case 3: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                WifiUtils.openWifiSettingsLegacy(WifiUtils.INSTANCE, this.activity);
                return;
            }
            case 4: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                // The layout is inflated without a parent, so its layout params come from the
                // dialog once setView attaches it.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_camera_pwd_set, null);
                EditText etCameraPwd = (EditText) inflate.findViewById(R.id.ed_camera_pwd);
                // The dialog cannot be cancelled, so one of its three buttons must close it.
                // Positive passes the password field to ClickDispatcher, negative uses
                // DialogActionListener, and neutral reuses this class as kind 6 to connect with
                // the default password.
                new MaterialAlertDialogBuilder(this.activity).setCancelable(false).setTitle(this.activity.getString(R.string.camera_reset_pwd)).setView(inflate).setPositiveButton(this.activity.getString(R.string.is_yes), new ClickDispatcher(9, etCameraPwd, this.activity)).setNegativeButton(this.activity.getString(R.string.is_cancel), new DialogActionListener(11)).setNeutralButton(R.string.camera_default_pwd, new SearchDeviceDialogListener(this.activity, 6)).create().show();

                return;
            }
            case 5: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                // Connects with whatever password the activity already holds.
                this.activity.startConnecting();
                return;
            }
            case 6:
                // The password is set before startConnecting so that this attempt uses the fixed
                // default value.
                this.activity.devicePassword = "888888";
                this.activity.startConnecting();
                return;
            case 7: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                WifiUtils.INSTANCE.getClass();
                // Unlike kinds 1 and 3, this opens WiFi settings through the activity-based helper
                // with true.
                WifiUtils.openWifiSettingsFromActivity(this.activity, true);
                return;
            }
            case 8: {
                CameraV2SearchDeviceActivity.Companion companion = CameraV2SearchDeviceActivity.Companion;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("");

                this.activity.startActivity(intent);
                return;
            }
        }
        // Reached for any kind not in 0 to 8. A missing scan bean or WiFi value ends the click
        // with no navigation.
        ScanBean scanBean = this.activity.scanBean;
        if (scanBean == null || (wiFi = scanBean.getWiFi()) == null) {
            return;
        }
        // The scanned WiFi mode selects voice or QR-code configuration
        switch (wiFi.hashCode()) {
            // Matches are found by hash code and then confirmed with equals, because different
            // strings can share a hash code. These four hashes end the click without navigating.
            case 1572:
            case 1598:
            case 1603:
            case 1604:
                wiFi.equals("");
                return;
            // A confirmed match here breaks out of the switch to start voice config with true; a
            // mismatch returns.
            case 1575:
            case 1576:
                if (!wiFi.equals("")) {
                    return;
                }
                break;
            // A confirmed match here opens QR-code configuration and finishes this screen instead.
            case 1599:
            case 1600:
            case 1601:
            case 1602: {
                if (!wiFi.equals("")) {
                    return;
                }
                CameraV2QRcodeConfigActivity.Companion qrCompanion = CameraV2QRcodeConfigActivity.Companion;
                CameraV2SearchDeviceActivity searchActivity = this.activity;
                String deviceUid = searchActivity.deviceUid;
                String cameraType = searchActivity.cameraType;
                qrCompanion.getClass();
                CameraV2QRcodeConfigActivity.Companion.start(searchActivity, deviceUid, cameraType);
                this.activity.finish();
                return;
            }
            // Any other hash leaves the screen as it is.
            default:
                return;
        }
        // Only the 1575 and 1576 group reaches this point, after its equals check passes.
        CameraV2VoiceConfigActivity.Companion voiceCompanion = CameraV2VoiceConfigActivity.Companion;
        CameraV2SearchDeviceActivity searchActivity = this.activity;
        String deviceUid = searchActivity.deviceUid;
        String cameraType = searchActivity.cameraType;

        voiceCompanion.getClass();
        CameraV2VoiceConfigActivity.Companion.start(searchActivity, deviceUid, cameraType, true);
        this.activity.finish();
    }
}
