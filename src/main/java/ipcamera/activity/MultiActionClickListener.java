/*
 * Handles dialog button clicks for several screens, choosing what to do from the action code and
 * the position fixed at construction rather than from the clicked button. Action 0 deletes a
 * recording on the camera's TF card and drops it from the playback list. Actions 1 and 2 act on a
 * search-device screen's menu choice: connecting, retrying, or opening the voice or QR code config
 * page picked by the scanned Wi-Fi type. Any other action starts a fragment's countdown and sends
 * two socket commands for the selected sub-device. The target is cast to the type each action
 * expects, so a mismatched pair fails with ClassCastException.
 */
package ipcamera.activity;

import android.content.DialogInterface;

import app.camera.device.NativeCameraHelper;

import com.socks.library.KLog;

import ipcamera.bean.ScanBean;
import ipcamera.util.CameraV2QRcodeConfigActivity;
import ipcamera.util.CameraV2SearchDeviceActivity;
import ipcamera.util.CameraV2VoiceConfigActivity;

import java.util.ArrayList;

import vstc2.nativecaller.NativeCaller;

import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.DeviceLotAddBean;
import iot.fragment.AddLotSubDeviceFragment;

/**
 * One instance serves one dialog; its three final fields hold all its state, so every click on it
 * behaves the same way.
 */
public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the sub-device branch.
     */
    public final int action;
    /**
     * The screen or fragment the action works on; its runtime type must match the action, for
     * example a VstcPlayBackTfActivity for action 0.
     */
    public final Object target;
    /**
     * Its meaning depends on action: a row in tfList for 0, a menu choice from 0 to 2 for actions
     * 1 and 2, and a row in selectedItems otherwise.
     */
    public final int position;

    public MultiActionClickListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's own index i is ignored; only the position given to the constructor decides
        // the outcome.
        int position = this.position;
        Object target = this.target;
        String wifiType = null;

        switch (this.action) {
            case 0:
                VstcPlayBackTfActivity playBackActivity = (VstcPlayBackTfActivity) target;
                String deviceId = playBackActivity.macAddress;
                String password = playBackActivity.cameraPassword;
                String fileName = playBackActivity.tfList.get(position).getFilename();
                // Calling getClass on the helper instance makes a null instance throw
                // NullPointerException before any native call is made.
                NativeCameraHelper.instance.getClass();
                // Asks the camera to delete the selected TF card file
                NativeCaller.TransferMessage(deviceId,
                        "del_file.cgi?name=" + fileName + "&loginuse=admin&loginpas=" + password + "&user=admin&pwd=" + password, 1);
                // The row is removed locally right after the request is sent, without waiting for
                // any reply from the camera; position must be a valid tfList index or remove
                // throws.
                playBackActivity.tfList.remove(position);
                // Redraws the list after the removal so the adapter's rows match tfList again.
                playBackActivity.fileAdapter.notifyDataSetChanged();
                return;

            case 1:
                VstcSearchDeviceActivity vstcSearchDeviceActivity = (VstcSearchDeviceActivity) target;
                // Set before any branch runs, so it stays true even when a position outside 0 to 2
                // does nothing else.
                vstcSearchDeviceActivity.isLoading = true;

                // Position 2 connects, 1 retries and 0 opens a config page; any other value only
                // leaves isLoading set.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            vstcSearchDeviceActivity.startConnecting();
                        }
                    } else {
                        vstcSearchDeviceActivity.retryConnect();
                    }
                } else {
                    // Without a scan result, or with no Wi-Fi field in it, nothing happens and the
                    // screen stays open.
                    ScanBean scanBean = vstcSearchDeviceActivity.scanBean;
                    if (scanBean != null) {
                        String wifi = scanBean.getWiFi();
                        if (wifi != null) {
                            // The scanned Wi-Fi type decides which config page opens next
                            int voiceConfig = 0;
                            // The cases are the String hashes of two-digit codes, for example "18"
                            // is 49*31+56 = 1575, and equals confirms the match. "18" and "19"
                            // pick voice config, "21" to "24" pick QR code config, and every other
                            // value, including "15", "20", "25" and "26", returns with nothing
                            // opened.
                            switch (wifi.hashCode()) {
                                case 1572:
                                    // The equals result is not used, so "15" returns just as an
                                    // unmatched value does.
                                    wifi.equals("15");
                                    return;
                                case 1575:
                                    if (wifi.equals("18")) {
                                        voiceConfig = 1;
                                        break;
                                    }
                                    return;
                                case 1576:
                                    if (wifi.equals("19")) {
                                        voiceConfig = 1;
                                        break;
                                    }
                                    return;
                                case 1598:
                                    wifi.equals("20");
                                    return;
                                case 1599:
                                    if (wifi.equals("21")) {
                                        break;
                                    }
                                    return;
                                case 1600:
                                    if (wifi.equals("22")) {
                                        break;
                                    }
                                    return;
                                case 1601:
                                    if (wifi.equals("23")) {
                                        break;
                                    }
                                    return;
                                case 1602:
                                    if (wifi.equals("24")) {
                                        break;
                                    }
                                    return;
                                case 1603:
                                    wifi.equals("25");
                                    return;
                                case 1604:
                                    wifi.equals("26");
                                    return;
                                default:
                                    return;
                            }

                            // voiceConfig is 1 only for "18" or "19"; arriving here with 0 means
                            // the code was one of "21" to "24".
                            if (voiceConfig != 0) {
                                Object companion = CameraV2VoiceConfigActivity.Companion;
                                String id = vstcSearchDeviceActivity.deviceDid;
                                String type = vstcSearchDeviceActivity.cameraType;

                                companion.getClass();
                                // Passes on the device id and camera type, then finishes this
                                // screen so that Back does not return to the search page.
                                CameraV2VoiceConfigActivity.Companion.start(vstcSearchDeviceActivity, id, type, true);
                                vstcSearchDeviceActivity.finish();
                            } else {
                                Object companion = CameraV2QRcodeConfigActivity.Companion;
                                String id = vstcSearchDeviceActivity.deviceDid;
                                String type = vstcSearchDeviceActivity.cameraType;
                                companion.getClass();
                                // The QR code page is started with no extra flag, unlike the voice
                                // page.
                                CameraV2QRcodeConfigActivity.Companion.start(vstcSearchDeviceActivity, id, type);
                                vstcSearchDeviceActivity.finish();
                            }
                        }
                    }
                }
                return;

            case 2:
                // Action 2 mirrors action 1 for CameraV2SearchDeviceActivity, with isSearching as
                // the flag and deviceUid as the device id.
                CameraV2SearchDeviceActivity vs2DeviceActivity = (CameraV2SearchDeviceActivity) target;
                // Set first, so it stays true whatever the position is.
                vs2DeviceActivity.isSearching = true;

                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            // Position 2 checks the Wi-Fi connection, 1 checks the camera type and
                            // 0 opens a config page.
                            vs2DeviceActivity.checkWifiConnection();
                        }
                    } else {
                        vs2DeviceActivity.checkCameraType();
                    }
                } else {
                    ScanBean scanBean = vs2DeviceActivity.scanBean;
                    if (scanBean != null) {
                        // wifiType keeps its initial null when scanBean is null, so the check
                        // below covers both a missing bean and a missing Wi-Fi field.
                        wifiType = scanBean.getWiFi();
                    }
                    if (wifiType != null) {
                        int voiceConfig = 0;
                        // Same mapping as action 1: "18" and "19" go to voice config, "21" to "24"
                        // go to QR code config, and anything else returns.
                        switch (wifiType.hashCode()) {
                            case 1572:
                                wifiType.equals("15");
                                return;
                            case 1575:
                                if (wifiType.equals("18")) {
                                    voiceConfig = 1;
                                    break;
                                }
                                return;
                            case 1576:
                                if (wifiType.equals("19")) {
                                    voiceConfig = 1;
                                    break;
                                }
                                return;
                            case 1598:
                                wifiType.equals("20");
                                return;
                            case 1599:
                                if (wifiType.equals("21")) {
                                    break;
                                }
                                return;
                            case 1600:
                                if (wifiType.equals("22")) {
                                    break;
                                }
                                return;
                            case 1601:
                                if (wifiType.equals("23")) {
                                    break;
                                }
                                return;
                            case 1602:
                                if (wifiType.equals("24")) {
                                    break;
                                }
                                return;
                            case 1603:
                                wifiType.equals("25");
                                return;
                            case 1604:
                                wifiType.equals("26");
                                return;
                            default:
                                return;
                        }
                        if (voiceConfig != 0) {
                            Object companion = CameraV2VoiceConfigActivity.Companion;
                            String id = vs2DeviceActivity.deviceUid;
                            String type = vs2DeviceActivity.cameraType;
                            companion.getClass();
                            CameraV2VoiceConfigActivity.Companion.start(vs2DeviceActivity, id, type, true);
                            vs2DeviceActivity.finish();
                        } else {
                            Object companion = CameraV2QRcodeConfigActivity.Companion;
                            String id = vs2DeviceActivity.deviceUid;
                            String type = vs2DeviceActivity.cameraType;
                            companion.getClass();
                            CameraV2QRcodeConfigActivity.Companion.start(vs2DeviceActivity, id, type);
                            vs2DeviceActivity.finish();
                        }
                    }
                }
                return;

            default:
                // Every action other than 0, 1 and 2 lands here, so target must then be an
                // AddLotSubDeviceFragment.
                AddLotSubDeviceFragment fragment = (AddLotSubDeviceFragment) this.target;
                // The countdown is started before either command is sent.
                AddLotSubDeviceFragment.startCountDown(fragment);

                SocketManager.CommandSender sender = SocketManager.sender;
                String mac = fragment.mac;
                String host = fragment.host;
                String macId = fragment.macId;
                sender.getClass();

                KLog.e();
                // The first command goes through sendCmdWithoutCheck before the scene command; all
                // its fields are fixed literals except the fragment's mac, host and macId.
                sender.sendCmdWithoutCheck(mac, "01", host, "00", "00", "02", "C102", macId);
                ArrayList selectedItems = fragment.selectedItems;
                // Each field comes from a fresh lookup of the same row. A null DeviceBean makes
                // that field null rather than throwing, but position must index selectedItems or
                // get throws IndexOutOfBoundsException.
                DeviceBean deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                String macAddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                String zjType = deviceBean != null ? deviceBean.getZj_type() : null;
                deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                String deviceType = deviceBean != null ? deviceBean.getType() : null;
                deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                String subId = deviceBean != null ? deviceBean.getSubid() : null;
                deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                String rate = deviceBean != null ? deviceBean.getRate() : null;
                deviceBean = ((DeviceLotAddBean) selectedItems.get(position)).getDeviceBean();
                // The six values, any of which may be null, are passed in this order: mac address,
                // zj_type, type, subid, rate and fenlunum.
                sender.sendSceneCommand(macAddress, zjType, deviceType, subId, rate,
                        deviceBean != null ? deviceBean.getFenlunum() : null);
        }
    }
}
