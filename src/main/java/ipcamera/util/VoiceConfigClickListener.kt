/*
 * Handles the buttons of the sound-based network setup screen, with the action code picking help,
 * Wi-Fi selection or starting setup. Wi-Fi selection needs fine location permission, a connected
 * Wi-Fi and GPS turned on; only then does it gather networks outside 4901–5899 MHz, sort them with
 * ScanResultSignalComparator and show a picker whose listener gets both the labels and the
 * matching ScanResult list. The start button reads the SSID and password fields and passes the
 * BSSID held in activity.wifiBean to startConfig.
 */
package ipcamera.util

import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.utils.WifiUtils
import ipcamera.activity.ClickDispatcher
import java.util.Locale
import zhy.iot.R
import app.iot.activity.PermissionActivity
import zhy.iot.base.BaseBindingActivity
import zhy.iot.web.WebActivity

class VoiceConfigClickListener(
    val activity: CameraV2VoiceConfigActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> WebActivity.startHelp(
                activity,
                "https://help.example/Web/Help/help_doc?dev_type=56"
            )

            1 -> {
                // Hides the keyboard so the picker or dialog that follows is not covered by it.
                KeyboardUtils.hideKeyboardForView(activity.binding.ssidInput)
                activity.requestPermissions(
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ), 101
                )
                val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                appOps.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    android.os.Process.myUid(),
                    activity.packageName
                )
                appOps.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    android.os.Process.myUid(),
                    activity.packageName
                )
                // Only fine location decides the path: without it PermissionActivity is opened and
                // no scan happens on this tap.
                if (PermissionChecker.checkSelfPermission(
                        activity, android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    if (!WifiUtils.isWifiConnected(activity)) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                VoiceConfigDialogListener(activity, 2)
                            )
                            .create().show()
                    } else {
                        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // GPS must be enabled; otherwise the location dialog at the end of this
                        // branch is shown instead of scanning.
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            val availableScanResults = ArrayList<ScanResult>()
                            val scanResults = WifiUtils.scanWifiNetworks(activity)
                            // Skip networks in the 5 GHz band
                            val first = scanResults
                                .filter { result -> !(result.frequency >= 4901 && result.frequency < 5900) }
                                .toList()
                            first.forEach { e: ScanResult -> availableScanResults.add(e) }
                            // When the live scan leaves no networks outside the 4901–5899 MHz
                            // range, the activity's stored wifiList is filtered the same way and
                            // used instead, so it must be non-null at that point.
                            if (availableScanResults.isEmpty()) {
                                activity.wifiList!!
                                    .filter { result -> !(result.frequency >= 4901 && result.frequency < 5900) }
                                    .toList()
                                    .forEach { e: ScanResult -> availableScanResults.add(e) }
                            }
                            // If both sources are empty and GPS is off, a location prompt is shown
                            // and the method returns before any picker is built; with GPS on, the
                            // picker opens with an empty list.
                            if (availableScanResults.isEmpty()) {
                                val locationManager1 = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                if (!locationManager1.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    MaterialAlertDialogBuilder(activity)
                                        .setCancelable(true)
                                        .setTitle(activity.getString(R.string.tip))
                                        .setMessage(R.string.p_check_location_permission)
                                        .setPositiveButton(
                                            activity.getString(R.string.is_yes),
                                            VoiceConfigDialogListener(activity, 4)
                                        )
                                        .create().show()
                                    return
                                }
                            }
                            // Sorting is skipped for zero or one entry.
                            if (availableScanResults.size > 1) {
                                availableScanResults.sortWith(ScanResultSignalComparator())
                            }
                            val wifiInfoArray: MutableList<String?> = ArrayList<String?>(availableScanResults.size)
                            for (availableScanResult in availableScanResults) {
                                // Labels append level + 100 in brackets, so a network at -55 dBm
                                // shows as "Name[45]", and each label keeps the index of its
                                // ScanResult.
                                wifiInfoArray.add(
                                    availableScanResult.SSID
                                            + "[" + (availableScanResult.level + 100) + "]"
                                )
                            }
                            // The listener gets the labels and the results in the same order, so a
                            // chosen index maps back to its ScanResult.
                            activity.pickerView = PickerBuilders.createOptionsPicker(
                                activity,
                                androidx.media3.exoplayer.source.PickerChoiceListener(wifiInfoArray, 7, activity, availableScanResults)
                            ).build<String?>()
                            activity.pickerView?.setTitleText(
                                activity.getString(R.string.config_smart_choose_wifi)
                            )
                            activity.pickerView?.setPicker(wifiInfoArray)
                            activity.pickerView?.show()
                        } else {
                            MaterialAlertDialogBuilder(activity)
                                .setCancelable(true)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.p_check_location_permission)
                                .setPositiveButton(
                                    activity.getString(R.string.is_yes),
                                    VoiceConfigDialogListener(activity, 3)
                                )
                                .create().show()
                        }
                    }
                }
            }

            else -> if (activity.binding.ssidInput.getText().isNullOrBlank()) {
                activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
            } else {
                // Loading starts before the checks; the 5g path leaves it on while its dialog
                // waits, and the missing-network path turns it off again.
                activity.setLoading(true, activity.getString(R.string.camera_voice_net_config_p_turn_up_voice))
                val wifiPwd = activity.binding.passwordInput.getText().toString()
                KeyboardUtils.hideKeyboardForView(activity.binding.passwordInput)
                val lowerCase = activity.binding.ssidInput.getText().toString().lowercase(Locale.ROOT)
                // Any SSID whose lowercase form contains "5g" triggers the warning, e.g.
                // "Home_5G"; its positive button is built with the typed password.
                if (lowerCase.contains("5g")) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_not_support_5g))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            ClickDispatcher(11, activity, wifiPwd)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(14)
                        )
                        .create().show()
                } else if (activity.wifiBean != null) {
                    // Setup uses the BSSID stored in wifiBean, not the typed SSID text.
                    val str = activity.wifiBean!!.BSSID
                    activity.startConfig(str, wifiPwd)
                } else {
                    activity.setLoading(false, activity.getString(R.string.camera_voice_net_config_p_turn_up_voice))
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                }
            }
        }
    }
}
