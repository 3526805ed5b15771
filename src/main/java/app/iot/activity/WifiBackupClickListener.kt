/*
 * Handles clicks on the Wi-Fi backup screen, chosen by the action code. Code 0 checks location
 * permission and the Wi-Fi connection, gathers scan results outside the 5 GHz band, and shows them
 * in a picker that writes the chosen SSID into the d field. Code 1 checks that field and then
 * either warns about a name that looks like 5G or calls sendWifiConfig. Any other code opens
 * NetConfigManagerActivity with arguments picked by device type.
 */
package app.iot.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Process
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.utils.WifiUtils
import zhy.iot.R
import zhy.iot.bean.DeviceFactory
import java.util.Locale

class WifiBackupClickListener(
    val activity: WifiBackupActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                KeyboardUtils.hideKeyboardForView(activity.binding.d)
                // requestPermissions returns at once, so the check below reads the grant as it
                // stands now, not the user's answer to this request.
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 101
                )
                val appOpsManager = activity.getSystemService(
                    Context.APP_OPS_SERVICE
                ) as AppOpsManager
                appOpsManager.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    Process.myUid(), activity.packageName
                )
                appOpsManager.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    Process.myUid(), activity.packageName
                )
                // Only fine location decides this branch. Without it, the user is sent to
                // PermissionActivity and nothing is scanned.
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else if (!WifiUtils.isWifiConnected(activity)) {
                    // With location granted but no Wi-Fi connection, the dialog's yes button goes
                    // to WifiBackupDialogListener code 0.
                    val builder =
                        MaterialAlertDialogBuilder(activity)
                    val dialog = builder.setCancelable(true).setTitle(
                        activity.getString(
                            R.string.tip
                        )
                    ).setMessage(
                        activity.getString(
                            R.string.config_smart_p_con_wifi
                        )
                    ).setPositiveButton(
                        activity.getString(
                            R.string.is_yes
                        ), WifiBackupDialogListener(activity, 0)
                    ).create()
                    dialog.show()
                } else {
                    val scanResults = ArrayList<ScanResult>()
                    val wifiList = WifiUtils.scanWifiNetworks(activity)
                    // 5 GHz networks are left out
                    wifiList.filter { it.frequency !in 4901 until 5900 }
                        .forEach { scanResults.add(it) }
                    // When the fresh scan leaves nothing, the activity's stored items are used
                    // instead, filtered by the same band.
                    if (scanResults.isEmpty()) {
                        activity.items.filter { it.frequency !in 4901 until 5900 }
                            .forEach { scanResults.add(it) }
                    }
                    // The user gets a prompt, and the click ends, only when both sources are empty
                    // and the GPS provider is off; yes goes to WifiBackupDialogListener code 1.
                    // With GPS on, the picker opens with an empty list.
                    if (scanResults.isEmpty()) {
                        val locationManager = activity.getSystemService(
                            Context.LOCATION_SERVICE
                        ) as LocationManager
                        if (!locationManager.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            MaterialAlertDialogBuilder(activity).setCancelable(
                                true
                            ).setTitle(
                                activity.getString(
                                    R.string.tip
                                )
                            ).setMessage(
                                R.string.p_check_location_permission
                            ).setPositiveButton(
                                activity.getString(
                                    R.string.is_yes
                                ), WifiBackupDialogListener(activity, 1)
                            ).create().show()
                            return
                        }
                    }
                    if (scanResults.size > 1) {
                        // Sorting is skipped for a single result, since there is nothing to order.
                        scanResults.sortWith(ScanResultComparator())
                    }
                    val displayedItems = ArrayList<String>()
                    for (info in scanResults) {
                        // ScanResult.level is in dBm and usually negative, so -67 dBm shows as
                        // "Home[33]".
                        val level = info.level + 100
                        displayedItems.add(info.SSID + "[" + level + "]")
                    }
                    val optionsPickerView = PickerBuilders.createOptionsPicker(
                        activity,
                        { options1: Int, option2: Int, option3: Int, v2: View? ->
                            val config = scanResults[options1]
                            activity.binding.d.setText(config.SSID)
                        }).build<String>()
                    // The picker is kept on the activity, and each later step checks it for null
                    // again.
                    activity.pickerView = (optionsPickerView)
                    if (null != activity.pickerView) {
                        activity.pickerView?.setTitleText(
                            activity.getString(
                                R.string.config_smart_choose_wifi
                            )
                        )
                    }
                    if (null != activity.pickerView) activity.pickerView?.setPicker(
                        displayedItems
                    )
                    if (null != activity.pickerView) activity.pickerView?.show()
                }
            }
            1 -> {
                val content = activity.binding.d.text
                // isNullOrBlank also rejects a field that holds only spaces.
                if (content == null || content.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                } else {
                    // Locale.ROOT keeps the match the same whatever the device language. Any name
                    // containing 5g in any case, such as "Home_5G", triggers the warning. Its yes
                    // goes to WifiBackupDialogListener code 2, and cancel goes to
                    // StaticRefDialogListener code 0.
                    if (content.toString().lowercase(Locale.ROOT).contains("5g")) {
                        val builder =
                            MaterialAlertDialogBuilder(activity)
                        val alertDialog = builder.setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.config_smart_not_support_5g))
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                WifiBackupDialogListener(activity, 2)
                            )
                            .setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                StaticRefDialogListener(0)
                            ).create()
                        alertDialog.show()
                    } else {
                        activity.sendWifiConfig()
                    }
                }
            }
            else -> {
                // The type comes from the DeviceFactory result for activity.device?.type. Types
                // "0A", "12" and "57" pass 2 as the fourth argument, "80" passes 7 and every other
                // type passes 5. Every branch passes false and 8.
                val deviceBean = DeviceFactory.getDevice(activity.device?.type)
                when (deviceBean.type) {
                    "0A", "12", "57" -> NetConfigManagerActivity.Companion.start(
                        activity,
                        deviceBean.type,
                        false,
                        2,
                        8
                    )
                    "80" -> NetConfigManagerActivity.Companion.start(
                        activity,
                        deviceBean.type,
                        false,
                        7,
                        8
                    )
                    else -> NetConfigManagerActivity.Companion.start(
                        activity,
                        deviceBean.type,
                        false,
                        5,
                        8
                    )
                }
            }
        }
    }

}
