/*
 * Handles the buttons of CameraV2SearchDeviceActivity, and the action fixed per instance chooses
 * what a click does. Most actions read the typed device code and stop with a toast when it is
 * empty. Otherwise they upper-case it, strip hyphens and underscores, and store it in deviceUid
 * before continuing. Actions 1 and 2 then run local checks or ask the server through
 * queryDeviceInfo, depending on isSearching. Action 3 searches on a new thread and returns to the
 * UI thread to report the outcome.
 */
package ipcamera.util

import android.content.Context
import android.location.LocationManager
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import zhy.iot.R
import zhy.iot.web.WebActivity

/**
 * action: 0 opens help, 1 and 2 take the code through the checks, 3 searches, 4 picks a voice
 * config mode, and any other value opens QR-code config.
 */
class SearchDeviceClickListener(
    private val activity: CameraV2SearchDeviceActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Opens the help page in WebActivity at a fixed address.
            0 -> WebActivity.startHelp(
                activity,
                "https://vendor.example/Web/Help/help_doc?dev_type=56"
            )

            1 -> activity.apply {
                // The link hint is hidden before validation, so it stays hidden even when the code
                // is rejected.
                showLinkHint = false
                deviceUid = binding.etDevCode.text.toString()
                if (deviceUid.isEmpty()) {
                    showToast(getString(R.string.p_enter_dev_code))
                    return
                }
                // Example: "ab-cd_12" becomes "ABCD12".
                deviceUid = deviceUid.uppercase().replace("-", "").replace("_", "")
                // Wi-Fi must be connected and the GPS provider enabled. Each missing condition
                // shows its own dialog, with listener code 7 or 8, and ends the click.
                if (!WifiUtils.isWifiConnected(this)) {
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(true)
                        .setTitle(getString(R.string.tip))
                        .setMessage(getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(
                            getString(R.string.is_yes), SearchDeviceDialogListener(this, 7)
                        )
                        .create().show()
                    return
                }
                val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider counts; network-based location being on does not pass this
                // check.
                val gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (!gps) {
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(true)
                        .setTitle(getString(R.string.tip))
                        .setMessage(R.string.p_check_location_permission)
                        .setPositiveButton(
                            getString(R.string.is_yes), SearchDeviceDialogListener(this, 8)
                        )
                        .create().show()
                    return
                }
                // 判断和服务器通信是否完成
                if (isSearching) {
                    checkCameraType()
                } else {
                    queryDeviceInfo(1, deviceUid)
                }
            }

            2 -> activity.apply {
                deviceUid = binding.etDevCode.text.toString()
                if (deviceUid.isEmpty()) {
                    showToast(getString(R.string.p_enter_dev_code))
                    return
                }
                deviceUid = deviceUid.uppercase().replace("-", "").replace("_", "")
                if (isSearching) {
                    checkWifiConnection()
                } else {
                    queryDeviceInfo(2, deviceUid)
                }
            }

            3 -> activity.apply {
                // A running search makes the tap do nothing, so repeated taps do not start more
                // threads.
                if (!searchState.running) {
                    setLoading(true)
                    // onResult is called from the search thread. A positive value means success,
                    // and zero or negative means failure. Both paths switch to the UI thread and
                    // do nothing if the activity is finishing.
                    val onResult: (Int) -> Unit = {
                        if (it > 0) {
                            runOnUiThread {
                                if (isFinishing)
                                    return@runOnUiThread
                                setLoading(false)
                                optSuccess()
                            }
                        } else {
                            runOnUiThread {
                                if (isFinishing)
                                    return@runOnUiThread
                                setLoading(false)
                                optFail()
                            }
                        }
                    }
                    // 未在搜索时才开启搜索线程
                    if (!searchState.running) {
                        // Both flags are set before the thread starts, so a second tap sees
                        // running at once.
                        searchState.running = true
                        searchState.searching = true
                        Thread { searchState.search(onResult) }.start()
                    }
                }
            }

            4 -> activity.apply {
                deviceUid = binding.etDevCode.text.toString()
                if (deviceUid.isEmpty()) {
                    showToast(getString(R.string.p_enter_dev_code))
                    return
                }
                deviceUid = deviceUid.uppercase().replace("-", "").replace("_", "")
                // The chosen item's index, 0 for default or 1 for voice, reaches
                // SearchDeviceDialogListener built with action 0.
                MaterialAlertDialogBuilder(this)
                    .setCancelable(true)
                    .setTitle(R.string.camera_p_choose_voice_net_config)
                    .setItems(
                        arrayOf<CharSequence>(
                            getString(R.string.camera_voice_net_config_default),
                            getString(R.string.camera_voice_net_config)
                        ),
                        SearchDeviceDialogListener(
                            this,
                            0
                        )
                    )
                    .create().show()
            }

            else -> activity.apply {
                deviceUid = binding.etDevCode.text.toString()
                if (deviceUid.isEmpty()) {
                    showToast(getString(R.string.p_enter_dev_code))
                    return
                }
                deviceUid = deviceUid.uppercase().replace("-", "").replace("_", "")
                // With no dialog or check, the normalized code goes straight to QR-code config.
                CameraV2QRcodeConfigActivity.start(this, deviceUid, cameraType)
            }
        }
    }
}
