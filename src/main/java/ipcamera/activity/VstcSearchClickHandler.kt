/*
 * Dispatches clicks on the search screen by action code. 0 opens help, and 1 validates the typed
 * device code and checks WiFi and GPS before connecting. 2 connects after only an empty check, and
 * 3 clears earlier results and starts a native search with a follow-up after three seconds. 4
 * offers two voice setup choices, and any other code opens QR setup. Every path that reads the
 * code strips hyphens and underscores, upper-cases it and stores it in deviceDid. For 1 and 2,
 * isLoading decides whether to skip the server query.
 */
package ipcamera.activity

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.compose.material.ripple.DeferredActionRunnable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import ipcamera.util.CameraV2QRcodeConfigActivity
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.web.WebActivity

class VstcSearchClickHandler(val activity: VstcSearchDeviceActivity, private val action: Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 only opens the help page in WebActivity and changes no other state.
                WebActivity.startHelp(this.activity, "https://help.example/Web/Help/help_doc?dev_type=56")
            }

            1 -> {
                // Only action 1 clears notIpcDevice. The event observer reads it to pick the
                // add-device or network-config screen.
                activity.notIpcDevice = false
                activity.deviceDid = activity.binding.etDeviceCode.text.toString()
                // Only action 1 checks characters: one or more letters, digits, hyphens or
                // underscores. "ab-12_c" passes and becomes "AB12C", while "ab 12" is rejected
                // with a toast.
                if (activity.deviceDid.isEmpty() || !activity.deviceDid.matches("^[A-Za-z0-9_-]+$".toRegex())) {
                    this.activity.showToast(activity.getString(R.string.p_enter_dev_code))
                } else {
                    activity.deviceDid = activity.deviceDid.replace("-", "")
                    activity.deviceDid = activity.deviceDid.replace("_", "")
                    activity.deviceDid = activity.deviceDid.uppercase()
                    // 判断wifi
                    if (!WifiUtils.isWifiConnected(activity)) {
                        // Without WiFi, a cancelable prompt appears and nothing else runs. Its yes
                        // button goes to SearchDeviceDialogClickListener with 7.
                        MaterialAlertDialogBuilder(activity).setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                            .setPositiveButton(activity.getString(R.string.is_yes), SearchDeviceDialogClickListener(activity ,7))
                            .create().show()
                    } else {
                        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // Only the GPS provider is checked, so network location alone leads to the
                        // location prompt with listener action 8.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            // 未开启位置权限
                            MaterialAlertDialogBuilder(activity).setCancelable(true)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.p_check_location_permission)
                                .setPositiveButton(activity.getString(R.string.is_yes), SearchDeviceDialogClickListener(activity ,8))
                                .create().show()
                        } else {
                            // 已检查过设备则直接继续，否则先查询设备
                            if (activity.isLoading) {
                                // isLoading is set by VstcSearchAddedCheckObserver after a
                                // not-yet-added reply, an already-added reply or an error. A later
                                // click therefore retries without asking the server again.
                                activity.retryConnect()
                            } else {
                                activity.queryDeviceInfo(1, activity.deviceDid)
                            }
                        }
                    }
                }
            }

            2 -> {
                activity.deviceDid = activity.binding.etDeviceCode.text.toString()
                // Action 2 has no character, WiFi or location check, only the empty check.
                if (activity.deviceDid.isEmpty()) {
                    this.activity.showToast(activity.getString(R.string.p_enter_dev_code))
                } else {
                    activity.deviceDid = activity.deviceDid.replace("-", "")
                    activity.deviceDid = activity.deviceDid.replace("_", "")
                    activity.deviceDid = activity.deviceDid.uppercase()

                    if (activity.isLoading) {
                        // As in action 1, a set isLoading skips queryDeviceInfo and connects
                        // straight away.
                        activity.startConnecting()
                    } else {
                        activity.queryDeviceInfo(2, activity.deviceDid)
                    }
                }
            }

            3 -> {
                // 搜索设备
                // clean
                activity.foundDevices.clear()
                // loading
                activity.setLoading(true)
                // search
                NativeCaller.StartSearch()
                // After 3000 ms the deferred runnable with 15 runs through the button's handler. A
                // second click in that window clears results again and posts another.
                activity.binding.btnSearch.postDelayed(DeferredActionRunnable(this.activity ,15), 3000)
            }

            4 -> {
                // 语音配网
                activity.deviceDid = activity.binding.etDeviceCode.text.toString()
                if (activity.deviceDid.isEmpty()) {
                    this.activity.showToast(activity.getString(R.string.p_enter_dev_code))
                } else {
                    activity.deviceDid = activity.deviceDid.replace("-", "")
                    activity.deviceDid = activity.deviceDid.replace("_", "")
                    activity.deviceDid = activity.deviceDid.uppercase()
                    // Item order gives the listener index 0 for the default voice setup and 1 for
                    // the other.
                    MaterialAlertDialogBuilder(activity).setCancelable(true)
                        .setTitle(R.string.camera_p_choose_voice_net_config)
                        .setItems(
                            arrayOf(
                                activity.getString(R.string.camera_voice_net_config_default),
                                activity.getString(R.string.camera_voice_net_config)
                            ), SearchDeviceDialogClickListener(activity ,0)
                        )
                        .create().show()
                }
            }

            else -> {
                // 二维码配网
                activity.deviceDid = activity.binding.etDeviceCode.text.toString()
                if (activity.deviceDid.isEmpty()) {
                    this.activity.showToast(activity.getString(R.string.p_enter_dev_code))
                } else {
                    activity.deviceDid = activity.deviceDid.replace("-", "")
                    activity.deviceDid = activity.deviceDid.replace("_", "")
                    activity.deviceDid = activity.deviceDid.uppercase()
                    // QR setup opens directly with no choice, and this screen is not finished.
                    CameraV2QRcodeConfigActivity.start(activity, activity.deviceDid, activity.cameraType)
                }
            }
        }
    }
}
