/*
 * Handles clicks for the Wi-Fi step of network configuration in NetConfigOneFragment, with the
 * behavior chosen by kind. Kind 0 fills the SSID field d from a picker of scanned networks.
 * Depending on permission, connection and GPS state, it may instead launch PermissionActivity or
 * show a prompt. Every other kind checks the SSID in d and calls goNext only when it is non-blank,
 * does not end in 5g, and GPS is on. Each dialog passes NetConfigOneDialogListener a kind that
 * tells which case led to it.
 */
package iot.fragment

import android.Manifest
import app.iot.activity.ScanResultComparator
import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Process
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.PickerBuilders
import com.utils.KeyboardUtils
import com.utils.WifiUtils
import zhy.iot.R
import app.iot.activity.PermissionActivity
import app.iot.activity.StaticRefDialogListener
import zhy.iot.databinding.FragmentNetConfigOneBinding

class NetConfigOneClickListener(
    private val fragment: NetConfigOneFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragmentNetConfigOneBinding =
                    fragment.binding as FragmentNetConfigOneBinding
                // Hides the soft keyboard opened for the d field before a dialog or picker
                // appears.
                KeyboardUtils.hideKeyboardForView(fragmentNetConfigOneBinding.d)
                // The request is asynchronous with request code 101; the check below reads the
                // grant state as it is now, so on a first tap it may still be denied.
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    101
                )
                val appOps: AppOpsManager =
                    fragment.attachedContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                appOps.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    Process.myUid(),
                    fragment.attachedContext.packageName
                )
                appOps.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    Process.myUid(),
                    fragment.attachedContext.packageName
                )
                // Only fine location is checked here; without it, the flow hands off to
                // PermissionActivity and no picker is built.
                if (PermissionChecker.checkSelfPermission(
                        fragment.attachedContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(
                        fragment.attachedContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else {
                    // If Wi-Fi is not connected, a prompt with listener kind 2 appears and the
                    // rest of the method is skipped.
                    if (!WifiUtils.isWifiConnected(fragment.attachedContext)) {
                        MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(true)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.config_smart_p_con_wifi))
                            .setPositiveButton(
                                fragment.getString(R.string.is_yes),
                                NetConfigOneDialogListener(fragment, 2)
                            )
                            .create().show()
                        return
                    }
                    // 5 GHz networks are left out
                    val scanResultList = ArrayList<ScanResult>()
                    // Frequencies are in MHz and the range covers 4901 to 5899. For example, a
                    // 2437 network is kept and a 5180 network is dropped.
                    scanResultList.addAll(
                        WifiUtils.scanWifiNetworks(fragment.attachedContext)
                            .filterNot { it.frequency in 4901 until 5900 }.toList())
                    if (scanResultList.isEmpty()) {
                        // When the fresh scan yields nothing usable, the fragment's stored
                        // wifiList is used, with the same band filter applied.
                        scanResultList.addAll(fragment.wifiList.filterNot { it.frequency in 4901 until 5900 }
                            .toList())
                    }
                    // An empty list with GPS off shows a prompt with listener kind 3. An empty
                    // list with GPS on falls through and opens an empty picker.
                    if (scanResultList.isEmpty()) {
                        if (!(fragment.attachedContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(true)
                                .setTitle(fragment.getString(R.string.tip))
                                .setMessage(R.string.p_check_location_permission)
                                .setPositiveButton(
                                    fragment.getString(R.string.is_yes),
                                    NetConfigOneDialogListener(fragment, 3)
                                )
                                .create().show()
                            return
                        }
                    }
                    // Lists of 0 or 1 entries keep their order; longer lists are ordered by
                    // ScanResultComparator.
                    if (scanResultList.size > 1){
                        scanResultList.sortWith(
                            ScanResultComparator()
                        )
                    }
                    // The selection index refers to the same scanResultList that the labels are
                    // built from in the same order, so options1 maps straight to the chosen
                    // network.
                    fragment.pickerView = PickerBuilders.createOptionsPicker(
                        fragment.attachedContext
                    ) { options1, _, _, _ ->
                        (fragment.binding as FragmentNetConfigOneBinding).d.setText(
                            scanResultList[options1].SSID
                        )
                    }.build<String>()
                    fragment.pickerView?.setTitleText(fragment.getString(R.string.config_smart_choose_wifi))
                    // Each label shows the SSID followed by the signal level plus 100, so a level
                    // of -65 dBm on a network named Home shows as Home[35].
                    fragment.pickerView?.setPicker(scanResultList.map { "${it.SSID}[${it.level + 100}]" }
                        .toList())
                    fragment.pickerView?.show()
                }
            }

            else -> {
                val fragmentNetConfigOneBinding =
                    fragment.binding as FragmentNetConfigOneBinding
                // An empty or whitespace-only SSID gets a toast asking the user to choose a
                // network, and the flow does not advance.
                if (!fragmentNetConfigOneBinding.d.text.isNullOrBlank()) {
                    // When the lowercased SSID ends with "5g", the 5G warning is
                    // shown and `goNext()` is not called from here.
                    if ((fragment.binding as FragmentNetConfigOneBinding).d.text.toString()
                            .lowercase().endsWith(
                            "5g",
                            false
                        )
                    ) {
                        // The 5G warning cannot be dismissed by tapping outside it. Yes uses
                        // listener kind 0, and cancel uses StaticRefDialogListener(6).
                        MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(false)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.config_smart_not_support_5g))
                            .setPositiveButton(
                                fragment.getString(R.string.is_yes),
                                NetConfigOneDialogListener(fragment, 0)
                            )
                            .setNegativeButton(
                                fragment.getString(R.string.is_cancel),
                                StaticRefDialogListener(6)
                            )
                            .create().show()
                    } else {
                        // With GPS off, a cancelable prompt with listener kind 1 appears instead
                        // of advancing.
                        if (!(fragment.attachedContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(true)
                                .setTitle(fragment.getString(R.string.tip))
                                .setMessage(R.string.p_check_location_permission)
                                .setPositiveButton(
                                    fragment.getString(R.string.is_yes),
                                    NetConfigOneDialogListener(fragment, 1)
                                )
                                .create().show()
                        } else {
                            fragment.goNext()
                        }
                    }
                } else {
                    fragment.showToast(fragment.getString(R.string.config_smart_p_choose_wifi_account))
                }
            }
        }
    }
}
