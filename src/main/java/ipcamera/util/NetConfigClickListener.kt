/*
 * Handles clicks on the camera network setup screen by action code: 1 submits the chosen Wi-Fi, 0
 * opens the help page, and any other value reloads the Wi-Fi list. Submitting and reloading both
 * turn on loading and hand the work to CameraV2Manager.
 */
package ipcamera.util

import android.view.View
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.hideKeyboard
import zhy.iot.R
import zhy.iot.web.WebActivity

class NetConfigClickListener(val activity: CameraV2NetConfigActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                with(activity) {
                    val wifi = wifiBean
                    val editText = binding.editSsid.text
                    // An empty or blank SSID stops here with a toast, before loading starts.
                    if (editText.isNullOrBlank()) {
                        showToast(getString(R.string.config_smart_p_choose_wifi_account))
                        return
                    }

                    setLoading(true)
                    val pwd = binding.editPwd.text.toString()
                    // The password is saved per SSID under the wifiPwd key, while the log line
                    // masks it.
                    SpUtils.putValue("wifiPwd", binding.editSsid.text.toString(), pwd)
                    binding.editPwd.hideKeyboard()
                    LogUtils.writeLog("【设备配网】 | IPCamera config mac:${deviceDid} ssid:【${binding.editSsid.text}】 pwd:【******】 \n")
                    wifi.ssid = binding.editSsid.text.toString()
                    // Auth type 0 clears both keys; the WEP type stores the password in key1, and
                    // every other type stores it in wpa_psk.
                    if (wifi.authtype == 0) {
                        wifi.wpa_psk = ""
                        wifi.key1 = ""
                    } else if (wifi.authtype == authTypeWep) {
                        wifi.key1 = pwd
                    } else {
                        wifi.wpa_psk = pwd
                    }

                    // Task 8 receives the same password after wifi has been filled in.
                    CameraV2Manager.execute(androidx.compose.animation.core.CameraV2WorkerTask(8, activity, pwd))
                }
            }

            0 -> {
                WebActivity.startHelp(activity, "https://docs.example/Web/Help/help_doc?dev_type=56")
            }
            else -> { // REFRESH WIFI
                with(activity) {
                    setLoading(true)
                    binding.editSsid.hideKeyboard()
                    // The list is emptied before WifiInfoTask fills it again.
                    wifiList.clear()
                    CameraV2Manager.execute(WifiInfoTask(this, 2))
                }
            }
        }
    }
}
