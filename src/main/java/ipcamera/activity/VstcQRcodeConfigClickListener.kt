/*
 * Handles clicks on the QR code config screen, with the action chosen by caseIndex. Case 0 opens
 * the help page. Case 1 checks location permission, Wi-Fi connection and GPS, then fills
 * activity.pickerView with scanned networks outside the filtered band. Any other case reads the
 * activity's text fields c and d, warns about SSIDs ending in "5g", and otherwise shows the QR
 * code for activity.selectedResult. Dialog buttons are handed to QRcodeConfigDialogListener,
 * BindDialogListener or DialogActionListener, and each of those receives its own case number.
 */
package ipcamera.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Process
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
 * Click handler of the QR code config screen: opens the help page, lets the user pick
 * a Wi-Fi outside the 5 GHz band, or shows the config code for the chosen network.
 */
class VstcQRcodeConfigClickListener(val activity: VstcQRcodeConfigActivity, val caseIndex: Int) :
        View.OnClickListener {
    /**
     * caseIndex is fixed at construction, so every button on the screen needs its own listener
     * instance.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                WebActivity.startHelp(
                    activity,
                    "https://docs.example/Web/Help/help_doc?dev_type=56"
                )
            }
            1 -> {
                KeyboardUtils.hideKeyboardForView(activity.binding.c)
                // The permission result arrives later in the activity's callback with request code
                // 101. The checks below run at once, so on this click they see the permission
                // state from before the user answers.
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    101
                )
                val appOps = activity.getSystemService(
                    Context.APP_OPS_SERVICE
                ) as AppOpsManager
                appOps.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    Process.myUid(), activity.packageName
                )
                appOps.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    Process.myUid(), activity.packageName
                )
                // Only the fine-location permission decides the branch. Without it,
                // PermissionActivity is launched and nothing else happens on this click.
                val permision =
                    PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                if (permision != PermissionChecker.PERMISSION_GRANTED) {
                    PermissionActivity.launch(activity,Manifest.permission.ACCESS_FINE_LOCATION)
                } else if (!WifiUtils.isWifiConnected(activity)) {

                    // If Wi-Fi is not connected, the user is prompted, and the positive button is
                    // handled by QRcodeConfigDialogListener case 2.
                    MaterialAlertDialogBuilder(activity).setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            QRcodeConfigDialogListener(activity, 2)
                        ).create()
                        .show()

                } else {
                    val locationManager = activity.getSystemService(
                        Context.LOCATION_SERVICE
                    ) as LocationManager
                    // The Wi-Fi list is only offered when the GPS provider is enabled; otherwise a
                    // dialog with QRcodeConfigDialogListener case 3 is shown.
                    val isGPS =
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (!isGPS) {
                        MaterialAlertDialogBuilder(activity).setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.p_check_location_permission)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                QRcodeConfigDialogListener(activity, 3)
                            )
                            .create().show()
                    } else {
                        // strList collects the kept results; map is used here only for its side
                        // effect of adding to the list.
                        val strList = arrayListOf<ScanResult>()
                        // Frequencies are in MHz. 2437 passes the filter (below 4901), 5180 is
                        // dropped, and 5900 or above passes.
                        val wifiList = WifiUtils.scanWifiNetworks(activity)

                        // Skip networks in the 5 GHz band
                        wifiList
                            .filter { it.frequency < 4901 || it.frequency >= 5900 }
                            .map { strList.add(it) }

                        // When the fresh scan leaves nothing, the activity's stored scanResults
                        // are tried with the same band filter.
                        if (strList.isEmpty()) {
                            // Fallback to the activity's stored scanResults, filtered the same
                            // way.
                            val allScanResults = activity.scanResults
                            allScanResults.filter { it.frequency < 4901 || it.frequency >= 5900 }
                                .map { strList.add(it) }
                        }

                        // With both sources empty, GPS is checked again and the click ends with a
                        // case 4 dialog. If GPS is on, execution continues and the picker opens
                        // with no options.
                        if (strList.isEmpty()) {
                            val locationManager = activity.getSystemService(
                                Context.LOCATION_SERVICE
                            ) as LocationManager
                            val isGPS =
                                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            if (!isGPS) {
                                MaterialAlertDialogBuilder(activity).setCancelable(true)
                                    .setTitle(activity.getString(R.string.tip))
                                    .setMessage(R.string.p_check_location_permission)
                                    .setPositiveButton(
                                        activity.getString(R.string.is_yes),
                                        QRcodeConfigDialogListener(activity, 4)
                                    )
                                    .create().show()
                                return
                            }
                        }

                        // The sort order comes from ScanResultLevelComparator, and the labels
                        // below are built after sorting.
                        if (strList.size > 1) {
                            strList.sortWith(ScanResultLevelComparator())
                        }

                        // Each label is the SSID followed by level + 100; a level of -45 gives
                        // "Home[55]", and -100 gives "Home[0]".
                        val opt = strList.map { "${it.SSID}[${(it.level + 100)}]" }
                        // The listener gets opt and strList in the same order, so a picked index
                        // maps to its ScanResult; 4 is its case number.
                        val options = PickerBuilders.createOptionsPicker(
                            activity,
                            androidx.media3.exoplayer.source.PickerChoiceListener(opt, 4, activity, strList)
                        ).build<String>()
                        // The picker is stored on the activity so it stays reachable after this
                        // method returns; setPicker and show go through that nullable property.
                        activity.pickerView = options
                        options.setTitleText(activity.getString(R.string.config_smart_choose_wifi))
                        activity.pickerView?.setPicker(opt)
                        activity.pickerView?.show()
                    }
                }
            }
            else -> {
                val wifiStr = activity.binding.c.text
                // A null or blank text in field c stops here with a toast asking the user to
                // choose a Wi-Fi network.
                if (wifiStr == null || wifiStr.isBlank()) {
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                    return
                }

                val pwd = activity.binding.d.text.toString()
                KeyboardUtils.hideKeyboardForView(activity.binding.d)
                // Lowercasing makes the suffix check case-insensitive, so "Office_5G" triggers the
                // warning dialog.
                val ssidLowerCase = activity.binding.c.text.toString().lowercase(Locale.ROOT)
                if (ssidLowerCase.endsWith("5g", false)) {
                    // This dialog cannot be cancelled by tapping outside. Its positive button
                    // passes the password to BindDialogListener case 1, and its negative button
                    // uses DialogActionListener case 3.
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_not_support_5g))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            BindDialogListener(1, activity, pwd)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(3))
                        .create().show()
                } else {
                    // The QR code uses the SSID of selectedResult, not the typed text. With no
                    // selection, the click does nothing.
                    activity.selectedResult?.let { it ->
                        val ssid = it.SSID
                        activity.showQrCode(ssid, pwd)
                    }
                }
            }
        }
    }
}
