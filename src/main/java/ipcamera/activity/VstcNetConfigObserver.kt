/*
 * Handles camera events for VstcNetConfigActivity, with one instance per event kind chosen by
 * branch. Branch 0 copies the device's current Wi-Fi settings into activity.wifiBean and the input
 * fields. Branch 1 collects scan results into activity.wifiList and opens a picker after the last
 * one. Branch 2 reacts to connection status codes, and any other branch handles the
 * system-parameter result of a Wi-Fi change. State is shared through activity fields such as
 * deviceDid, isReset, connected and selectedIndex.
 */
package ipcamera.activity

import android.content.Intent

import androidx.lifecycle.Observer

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog

import ipcamera.bean.WifiScanBean

import app.camera.device.MsgNotify
import app.camera.device.NativeCameraHelper
import app.camera.device.SystemParamsResult
import app.camera.device.WifiParams
import app.camera.device.WifiScanResult

import com.utils.PickerBuilders
import com.utils.SpUtils

import vstc2.nativecaller.NativeCaller

import zhy.iot.R

class VstcNetConfigObserver(
    val activity: VstcNetConfigActivity,
    val branch: Int
) : Observer<Any> {

    override fun onChanged(data: Any) {
        // branch selects which camera event this observer handles
        when (branch) {
            0 -> {
                // The data must be WifiParams. deviceDid is replaced only by a non-null id, while
                // bean.did takes the id even when it is null.
                val params = data as WifiParams
                params.deviceId?.let { activity.deviceDid = it }
                val bean = activity.wifiBean
                bean.did = params.deviceId
                bean.enable = 1
                bean.ssid = params.ssid
                // channel and authType arrive as strings and are converted with toInt. When either
                // is null the bean keeps its earlier value, and a non-numeric string throws
                // NumberFormatException.
                params.channel?.let { bean.channel = it.toInt() }
                // Every field WifiParams does not supply is reset to a fixed value, so channel and
                // authtype are the only values that can carry over from earlier data.
                bean.mode = 0
                params.authType?.let { bean.authtype = it.toInt() }
                bean.encryp = 0
                bean.keyformat = 0
                bean.defkey = 0
                bean.key1 = params.key1
                bean.key2 = ""
                bean.key3 = ""
                bean.key4 = ""
                bean.key1_bits = 0
                bean.key2_bits = 0
                bean.key3_bits = 0
                bean.key4_bits = 0
                bean.wpa_psk = params.wpaPsk
                val ssid = bean.ssid
                // A null or empty SSID leaves binding.c unchanged. The cursor moves to the end
                // only for SSIDs shorter than 10 characters, such as "HomeNet" with 7 but not
                // "OfficeNetwork5G".
                if (ssid != null && ssid.isNotEmpty()) {
                    activity.binding.c.setText(ssid)
                    if (ssid.length < 10) {
                        activity.binding.c.setSelection(ssid.length)
                    }
                }
                val wpaPsk = bean.wpa_psk
                if (wpaPsk != null && wpaPsk.isNotEmpty()) {
                    activity.binding.d.setText(wpaPsk)
                }
            }
            1 -> {
                // One WifiScanResult arrives per scanned network. Each numeric field is a nullable
                // string forced with !! and toInt, so a missing value throws NullPointerException
                // and a non-numeric one throws NumberFormatException before the bean is added.
                val result = data as WifiScanResult
                val scanBean = WifiScanBean()
                scanBean.did = result.deviceId
                scanBean.ssid = result.ssid
                scanBean.channel = result.channel!!.toInt()
                scanBean.security = result.security!!.toInt()
                scanBean.dbm0 = result.dbm0!!.toInt()
                scanBean.mode = result.mode!!.toInt()
                scanBean.dbm1 = result.dbm1!!.toInt()
                scanBean.mac = result.mac
                activity.wifiList.add(scanBean)
                // bEnd equal to 1 marks the last result of a scan. Only then does loading stop and
                // the picker open over everything collected in activity.wifiList.
                if (result.bEnd!!.toInt() == 1) {
                    activity.setLoading(false)
                    if (activity.wifiList.size > 1) {
                        // ssidList is built after this sort, so its entries keep the same order as
                        // wifiList.
                        activity.wifiList.sortWith(WifiScanBeanDbmComparator())
                    }
                    // Each label is the SSID followed by dbm0 in brackets, e.g. "HomeNet[-45]".
                    val ssidList = ArrayList<String>(activity.wifiList.map {
                        "${it.ssid}[${it.dbm0}]"
                    })
                    // The picker's selection goes to ListChoiceListener, created with code 14, the
                    // label list and the activity.
                    activity.pickerView = PickerBuilders
                        .createOptionsPicker(
                            activity,
                            androidx.media3.exoplayer.analytics.ListChoiceListener(14, ssidList, activity)
                        )
                        .build()
                    activity.pickerView?.setTitleText(activity.getString(R.string.config_smart_choose_wifi))
                    activity.pickerView?.setPicker(ssidList)
                    activity.pickerView?.show()
                }
            }
            2 -> {
                // MsgNotify carries a status type, a param code and the device id. For types 0 and
                // 7 the param is first broadcast as the ifdrop extra of a "drop" intent and then
                // matched below; other types are only logged.
                val msg = data as MsgNotify
                val type = msg.type
                val param = msg.param
                val did = msg.did
                KLog.e("IotApp", "BSMsgNotifyData type is $type,param is $param")
                if (type == 0 || type == 7) {
                    val intent = Intent("drop")
                    intent.putExtra("ifdrop", param)
                    activity.sendBroadcast(intent)
                }
                if (type == 0 || type == 7) {
                    when (param) {
                        0 -> activity.setLoading(true, activity.getString(R.string.camera_connecting))
                        2 -> {
                            activity.setLoading(false)
                            // Param 2 opens VstcAddDeviceActivity with the did and camera type and
                            // closes this screen. This happens only when the activity is not in
                            // reset mode and its connected flag is set; otherwise only loading
                            // stops.
                            if (!activity.isReset && activity.connected) {
                                VstcAddDeviceActivity.start(activity, did, activity.cameraType)
                                activity.finish()
                            }
                        }
                        3, 4, 7 -> {
                            activity.showToast(activity.getString(R.string.camera_connect_fail))
                            // For 3, 4 and 7 the native library is freed and initialised again and
                            // the live stream and session for deviceDid are stopped. A
                            // non-cancelable dialog then offers a reconnect, and its buttons go to
                            // NetConfigDialogListener 0 or 1.
                            NativeCaller.Free()
                            NativeCameraHelper.initNativeLibrary(activity)
                            activity.setLoading(false)
                            NativeCaller.StopPPPPLivestream(activity.deviceDid)
                            NativeCaller.StopPPPP(activity.deviceDid)
                            // Building and showing the dialog is wrapped in try/catch, so an
                            // exception is only printed and onChanged still returns normally.
                            try {
                                MaterialAlertDialogBuilder(
                                    activity
                                ).setCancelable(false).setTitle(activity.getString(R.string.tip))
                                    .setMessage(activity.getString(R.string.is_reconnect_camera))
                                    .setPositiveButton(
                                        activity.getString(R.string.is_yes),
                                        NetConfigDialogListener(activity, 0)
                                    ).setNegativeButton(
                                        activity.getString(R.string.is_cancel),
                                        NetConfigDialogListener(activity, 1)
                                    ).create().show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        6 -> {
                            // Params 6 and 8 both stop the stream and session first. In reset mode
                            // loading stops and a one-button dialog appears: camera_offline with
                            // NetConfigDialogListener 2 for 6, and camera_connect_error with
                            // listener 3 for 8. Otherwise the camera is reconnected through
                            // connectWithDefaultPassword.
                            NativeCaller.StopPPPPLivestream(activity.deviceDid)
                            NativeCaller.StopPPPP(activity.deviceDid)
                            if (activity.isReset) {
                                activity.setLoading(false)
                                try {
                                    MaterialAlertDialogBuilder(
                                        activity
                                    ).setCancelable(false).setTitle(activity.getString(R.string.tip))
                                        .setMessage(activity.getString(R.string.camera_offline))
                                        .setPositiveButton(
                                            activity.getString(R.string.is_yes),
                                            NetConfigDialogListener(activity, 2)
                                        ).create().show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (activity.isReset) {
                                val pwd = SpUtils.getString2(
                                    null,
                                    "CameraPwd" + activity.deviceDid
                                )
                                NativeCameraHelper.connectDevice(
                                    activity.deviceDid, pwd
                                )
                            } else {
                                NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                            }
                        }
                        8 -> {
                            NativeCaller.StopPPPPLivestream(activity.deviceDid)
                            NativeCaller.StopPPPP(activity.deviceDid)
                            if (activity.isReset) {
                                activity.setLoading(false)
                                try {
                                    MaterialAlertDialogBuilder(
                                        activity
                                    ).setCancelable(false).setTitle(activity.getString(R.string.tip))
                                        .setMessage(activity.getString(R.string.camera_connect_error))
                                        .setPositiveButton(
                                            activity.getString(R.string.is_yes),
                                            NetConfigDialogListener(activity, 3)
                                        ).create().show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (activity.isReset) {
                                val pwd = SpUtils.getString2(
                                    null,
                                    "CameraPwd" + activity.deviceDid
                                )
                                NativeCameraHelper.connectDevice(
                                    activity.deviceDid, pwd
                                )
                            } else {
                                NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any other branch value expects a SystemParamsResult. A null result is stored as
                // -1 in selectedIndex, which matches neither case below.
                val params = data as SystemParamsResult
                KLog.d("IotApp", "result:${params.result} , paramType:${params.paramType}")
                activity.selectedIndex = params.result ?: -1
                // Only paramType 11 is acted on. Result 1 reboots the device through
                // PPPPRebootDevice and shows wifi_set_success. In reset mode the activity then
                // finishes; otherwise it sends a "myback" broadcast and shows loading with
                // p_wail_online. Result 0 only shows wifi_set_failed.
                if (params.paramType == 11) {
                    when (activity.selectedIndex) {
                        1 -> {
                            KLog.d("IotApp", "over")
                            NativeCaller.PPPPRebootDevice(activity.deviceDid)
                            activity.showToast(activity.getString(R.string.wifi_set_success))
                            if (activity.isReset) {
                                activity.finish()
                            } else {
                                activity.sendBroadcast(Intent("myback"))
                                activity.setLoading(
                                    true,
                                    activity.getString(R.string.p_wail_online)
                                )
                            }
                        }
                        0 -> activity.showToast(activity.getString(R.string.wifi_set_failed))
                    }
                }
            }
        }
    }
}
