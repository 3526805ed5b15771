/*
 * Click handler for the network configuration screen; the action number given at construction
 * picks what it does. Action 0 opens a help web page. Action 1 checks the input, saves the
 * password, puts it into the activity's wifiBean and sends the whole bean to the camera through
 * NativeCaller. Every other value clears the activity's Wi-Fi list and asks the device for its
 * system parameters. The handler shares the activity's wifiBean, its connected flag, its device id
 * and its Wi-Fi list.
 */
package ipcamera.activity

import android.view.View
import app.camera.device.NativeCameraHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.KeyboardUtils
import com.utils.LogUtils
import com.utils.SpUtils
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.web.WebActivity

class NetConfigClickListener(
    val activity: VstcNetConfigActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                WebActivity.startHelp(
                    activity, "https://vendor.example/Web/Help/help_doc?dev_type=56"
                )
            }

            1 -> {
                val binding = activity.getBinding()
                val bean = activity.wifiBean
                // An empty or blank text in binding c stops here with a prompt, before loading is
                // shown or anything is saved.
                if (binding.c.text.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                    return
                }
                activity.setLoading(true)
                val pwd = activity.getBinding().d.text.toString()
                // The password is saved through SpUtils under "wifiPwd" with the text of binding
                // c, before any native call runs.
                SpUtils.putValue(
                    "wifiPwd",
                    activity.getBinding().c.text.toString(),
                    pwd
                )
                KeyboardUtils.hideKeyboardForView(activity.getBinding().d)
                // The log line writes the device id and the text of binding c in clear but masks
                // the password as asterisks.
                LogUtils.writeLog(
                    "【设备配网】 | IPCamera config mac:" + activity.deviceDid + " ssid:【" + activity.getBinding().c.text + "】 pwd:【******】 \n"
                )
                // Authtype 0 empties both key1 and wpa_psk. For any other type, the password goes
                // into key1 when authtype equals the activity's wifiType and into wpa_psk
                // otherwise; the field that is not written keeps its old value.
                if (bean.authtype == 0) {
                    bean.wpa_psk = ""
                    bean.key1 = ""
                } else {
                    if (bean.authtype == activity.wifiType) {
                        bean.key1 = pwd
                    } else {
                        bean.wpa_psk = pwd
                    }
                }
                // If a connection was already marked, the native library is freed and started
                // again, and the device's live stream and session are stopped. A dialog that
                // cannot be cancelled then asks about a reset: yes (action 4) reconnects and
                // cancel (action 5) finishes the activity.
                if (activity.connected) {
                    NativeCaller.Free()
                    NativeCameraHelper.initNativeLibrary(activity)
                    NativeCaller.StopPPPPLivestream(activity.deviceDid)
                    NativeCaller.StopPPPP(activity.deviceDid)

                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.is_reset))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            NetConfigDialogListener(activity, 4)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            NetConfigDialogListener(activity, 5)
                        )
                        .create()
                        .show()
                }

                // The flag is set before the settings call, so the next click runs the teardown
                // branch above.
                activity.connected = true
                // Any exception from the native settings call is shown as a toast and printed; the
                // loading state set earlier stays as it is.
                try {
                    NativeCaller.PPPPWifiSetting(
                        bean.did,
                        bean.enable,
                        bean.ssid,
                        bean.channel,
                        bean.mode,
                        bean.authtype,
                        bean.encryp,
                        bean.keyformat,
                        bean.defkey,
                        bean.key1,
                        bean.key2,
                        bean.key3,
                        bean.key4,
                        bean.key1_bits,
                        bean.key2_bits,
                        bean.key3_bits,
                        bean.key4_bits,
                        bean.wpa_psk
                    )
                } catch (e: Exception) {
                    activity.showToast(activity.getString(R.string.wifi_set_failed))
                    e.printStackTrace()
                }
            }

            else -> {
                activity.setLoading(true)
                KeyboardUtils.hideKeyboardForView(activity.getBinding().c)
                // The list is emptied before the parameters request is sent.
                activity.wifiList.clear()
                NativeCaller.PPPPGetSystemParams(activity.deviceDid, 0x14)
            }
        }
    }
}
