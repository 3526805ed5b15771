/*
 * Handles clicks on the sound-wave Wi-Fi setup screen of VstcVoiceConfigActivity, with the action
 * code choosing the branch. The Wi-Fi branch checks location permission, a Wi-Fi connection and
 * the GPS provider in order, and stops at the first failure with a dialog. It then gathers scan
 * results outside 4901–5899 MHz, falling back to activity.scanResults, sorts them, and shows a
 * picker stored in activity.wifiPicker. The default branch reads the SSID from binding c and the
 * password from binding d, rejects names ending in "5g", and sends the BSSID of
 * activity.selectedScanResult to sendWifiConfig.
 */
package ipcamera.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Process
import android.text.Editable
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.utils.WifiUtils
import java.util.Locale
import zhy.iot.R
import app.iot.activity.PermissionActivity
import zhy.iot.web.WebActivity

/**
 * Code 0 opens help, code 1 opens the Wi-Fi picker, and any other value starts the sound-wave
 * configuration.
 */
class VoiceConfigClickListener(
    val activity: VstcVoiceConfigActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 打开帮助页面
                WebActivity.startHelp(activity, "https://iot.example/Web/Help/help_doc?dev_type=56")
            }
            1 -> {
                // 选择 Wi-Fi
                KeyboardUtils.hideKeyboardForView(activity.getBinding().c)

                // The request (code 101) is answered asynchronously. The check below therefore
                // sees the state from before the user replies, and on a first tap both a system
                // prompt and PermissionActivity may appear.
                activity.requestPermissions(
                    arrayOf<String?>(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 101
                )

                val myAppOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                myAppOpsManager.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    Process.myUid(),
                    activity.getPackageName()
                )
                myAppOpsManager.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    Process.myUid(),
                    activity.getPackageName()
                )

                if (PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    return
                }

                // If Wi-Fi is not connected, a dialog wired to VoiceConfigDialogListener with code
                // 2 is shown and nothing is scanned.
                if (!WifiUtils.isWifiConnected(activity)) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            VoiceConfigDialogListener(activity, 2)
                        )
                        .create()
                        .show()
                    return
                }

                val locationManager =
                    activity.getSystemService(
                        Context.LOCATION_SERVICE
                    ) as LocationManager
                // If the GPS provider is off, a dialog with code 3 is shown and the branch stops.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.p_check_location_permission)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            VoiceConfigDialogListener(activity, 3)
                        )
                        .create()
                        .show()
                    return
                }

                // 过滤掉 5GHz 频段的网络
                val liveScanResults: MutableList<ScanResult?> = ArrayList<ScanResult?>()
                val wifiScanResults: List<ScanResult?> = WifiUtils.scanWifiNetworks(activity)
                val filtered: MutableList<ScanResult?> = ArrayList<ScanResult?>()
                for (result in wifiScanResults) {
                    val freq = result!!.frequency
                    // ScanResult.frequency is in MHz. Results below 4901 or at 5900 and above are
                    // kept, so 2437 is kept and 5180 is dropped.
                    if (4901 > freq || freq >= 5900) {
                        filtered.add(result)
                    }
                }
                val liveResultsCopy: ArrayList<Boolean> =
                    ArrayList<Boolean>(filtered.size)
                for (result in filtered) {
                    liveResultsCopy.add(liveScanResults.add(result))
                }

                // Used only when the fresh scan leaves nothing. The cached list gets the same band
                // filter, and the !! throws on a null entry.
                if (liveScanResults.isEmpty()) {
                    val cachedResults: Iterable<ScanResult?> =
                        activity.scanResults as Iterable<ScanResult?>
                    val filteredCache: ArrayList<Any?> = ArrayList<Any?>()
                    for (result in cachedResults) {
                        val freq = result!!.frequency
                        if (4901 > freq || freq >= 5900) {
                            filteredCache.add(result)
                        }
                    }
                    val cacheCopy: ArrayList<Boolean> =
                        ArrayList<Boolean>(filteredCache.size)
                    for (result in filteredCache) {
                        cacheCopy.add(liveScanResults.add(result as ScanResult?))
                    }
                }

                // If the list is still empty and GPS is off, a dialog with code 4 is shown. If GPS
                // is on, an empty picker is still shown.
                if (liveScanResults.isEmpty()) {
                    val locationManager2 =
                        activity.getSystemService(
                            Context.LOCATION_SERVICE
                        ) as LocationManager
                    if (!locationManager2.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.p_check_location_permission)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                VoiceConfigDialogListener(activity, 4)
                            )
                            .create()
                            .show()
                        return
                    }
                }

                if (liveScanResults.size > 1) {
                    liveScanResults.sortWith(ScanResultSignalComparator())
                }

                val wifiNames: ArrayList<String?> = ArrayList<String?>(liveScanResults.size)
                for (result in liveScanResults) {
                    // Each label is the SSID plus 100 + level. For example, level -45 dBm gives
                    // "Home[55]".
                    wifiNames.add(result!!.SSID + "[" + (100 + result.level) + "]")
                }

                // PickerChoiceListener gets the labels, code 5 and liveScanResults in the same
                // order, so a picked index matches its ScanResult.
                activity.wifiPicker = PickerBuilders.createOptionsPicker(
                    activity,
                    androidx.media3.exoplayer.source.PickerChoiceListener(wifiNames, 5, activity, liveScanResults)
                )
                    .build()
                activity.wifiPicker?.setTitleText(activity.getString(R.string.config_smart_choose_wifi))
                activity.wifiPicker?.setPicker(wifiNames)
                activity.wifiPicker?.show()
            }

            else -> {
                // 开始声波配网
                val text: Editable? = activity.getBinding().c.getText()
                // An empty or blank SSID shows only a toast. The loading view has not been turned
                // on yet.
                if (text == null || text.isBlank()) {
                    val string =
                        activity.getString(R.string.config_smart_p_choose_wifi_account)
                    activity.showToast(string)
                    return
                }

                // Loading is turned on before the 5g check, and it stays on while that dialog is
                // open.
                activity.setLoading(
                    true,
                    activity.getString(R.string.camera_voice_net_config_p_turn_up_voice)
                )
                val password = activity.getBinding().d.text.toString()
                KeyboardUtils.hideKeyboardForView(activity.getBinding().d)

                // Lowercasing with Locale.ROOT lets names such as "Home_5G" match the "5g" suffix
                // check.
                val ssid =
                    activity.getBinding().c.getText().toString().lowercase(Locale.ROOT)
                if (ssid.endsWith("5g", false)) {
                    // The dialog cannot be cancelled. The positive button passes the typed
                    // password to ClickDispatcher with code 5, and the negative button uses
                    // DialogActionListener with code 7.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_not_support_5g))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            ClickDispatcher(
                                5,
                                activity,
                                password
                            )
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(7)
                        )
                        .create()
                        .show()
                    return
                }

                // Sends the BSSID of the scan result chosen earlier, not the typed SSID. If none
                // was chosen, loading is cleared with the prompt text and a toast repeats it.
                if (activity.selectedScanResult != null) {
                    activity.sendWifiConfig(
                        activity.selectedScanResult!!.BSSID,
                        password
                    )
                } else {
                    val string =
                        activity.getString(R.string.config_smart_p_choose_wifi_account)
                    activity.setLoading(false, string)
                    activity.showToast(string)
                }
            }
        }
    }
}
