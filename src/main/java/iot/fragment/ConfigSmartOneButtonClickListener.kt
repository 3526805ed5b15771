/*
 * Handles the three kinds of button click on the smart-config Wi-Fi screen; the mode fixed at
 * construction picks which one runs. Mode 0 checks location permission, Wi-Fi connection and scan
 * results, then opens an options picker over the 2.4 GHz network names. Mode 1 checks the entered
 * text, saves or clears the remembered password, rejects names containing "5g" and passes the
 * values to the hosting activity. Any other mode flips the fragment's wifiMode between 1 and 2 and
 * updates two texts. All state read or written, such as binding, pickerView, scanResults and
 * wifiMode, lives on the fragment.
 */
package iot.fragment

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.location.LocationManager
import android.os.Process
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.NetworkSmartConfigActivity
import app.iot.activity.PermissionActivity
import app.iot.activity.StaticRefDialogListener
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.utils.SpUtils
import com.utils.WifiUtils
import zhy.iot.R
import zhy.iot.databinding.FragmentConfigSmartOneBinding

/**
 * A new instance is built for each button, and the constructor mode stays fixed for that instance.
 */
class ConfigSmartOneButtonClickListener(
    private val fragment: ConfigSmartOneFragment,
    private val mode: Int
) :
    android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // Mode 0 runs the network-picking flow, mode 1 validates and submits, and every other
            // value toggles wifiMode.
            when (mode) {
                0 -> {
                    val binding = fragment.binding as FragmentConfigSmartOneBinding;
                    KeyboardUtils.hideKeyboardForView(binding.d)
                    // The permission result comes back asynchronously to the fragment under
                    // request code 101, so the check below sees only the state at the moment of
                    // the click.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        101
                    )
                    val appOps = attachedContext.getSystemService(
                        Context.APP_OPS_SERVICE
                    ) as AppOpsManager
                    appOps
                        .checkOp(
                            AppOpsManager.OPSTR_COARSE_LOCATION,
                            Process.myUid(),
                            attachedContext.packageName
                        )
                    appOps
                        .checkOp(
                            AppOpsManager.OPSTR_FINE_LOCATION,
                            Process.myUid(),
                            attachedContext.packageName
                        )
                    // Without fine location the click ends after launching PermissionActivity, so
                    // the user has to click again once permission is granted.
                    if (PermissionChecker.checkSelfPermission(
                            attachedContext,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PermissionChecker.PERMISSION_GRANTED
                    ) {
                        PermissionActivity.launch(attachedContext,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                        return
                    }
                    // The return stops the flow before any scan when Wi-Fi is not connected; the
                    // dialog's positive button gets a ConfigSmartOneClickListener built with 1.
                    if (!WifiUtils.isWifiConnected(attachedContext)) {
                        MaterialAlertDialogBuilder(attachedContext)
                            .setTitle(getString(R.string.tip))
                            .setPositiveButton(
                                getString(R.string.is_yes),
                                ConfigSmartOneClickListener(
                                    fragment,
                                    1
                                )
                            )
                            .setMessage(getString(R.string.config_smart_p_con_wifi))
                            .setCancelable(true)
                            .create()
                            .show()
                        return
                    }
                    val ssids = arrayListOf<String>()
                    val results = WifiUtils.scanWifiNetworks(attachedContext)
                    //过滤掉5G wifi
                    var filterResults = results.filter {
                        // Frequencies are in MHz and the range is inclusive, so 2437 is kept and
                        // 5180 is dropped, while 4900 and 5900 fall outside and are kept.
                        !(it.frequency in 4901..5899)
                    }

                    filterResults.map { ssids.add(it.SSID) }
                    // If the new scan gives no 2.4 GHz names, the fragment's stored scanResults
                    // are used instead, with the same filter.
                    if (ssids.isEmpty()) {
                        //过滤掉5G wifi
                        filterResults = this.scanResults.filter {
                            !(it.frequency in 4901..5899)
                        }
                        filterResults.map { ssids.add(it.SSID) }
                    }
                    // With no names and GPS off, a dialog with listener mode 2 is shown and the
                    // click ends; if GPS is on, the picker still opens, with an empty list.
                    if (ssids.isEmpty()) {
                        val locationManager =
                            attachedContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            MaterialAlertDialogBuilder(attachedContext)
                                .setTitle(getString(R.string.tip))
                                .setPositiveButton(
                                    getString(R.string.is_yes),
                                    ConfigSmartOneClickListener(
                                        fragment,
                                        2
                                    )
                                )
                                .setMessage(R.string.p_check_location_permission)
                                .setCancelable(true)
                                .create()
                                .show()
                            return
                        }
                    }
                    // The same ssids list is handed to both the dispatcher and setPicker, so both
                    // see the same item order.
                    pickerView =
                        PickerBuilders.createOptionsPicker(
                            attachedContext,
                            ItemActionDispatcher(ssids, fragment)
                        ).build()
                    this.pickerView?.setTitleText(getString(R.string.config_smart_choose_wifi))
                    this.pickerView?.setPicker(ssids)
                    this.pickerView?.show()
                }
                1 -> {
                    val binding = fragment.binding as FragmentConfigSmartOneBinding
                    // A blank entry stops the click before any preference is written.
                    if (binding.d.text.isNullOrBlank()) {
                        val tip = getString(R.string.config_smart_p_choose_wifi_account)
                        showToast(tip)
                        return
                    }
                    //remember wifi password
                    if (binding.c.isChecked) {
                        // Checkbox c decides the stored values: the text of e with flag true, or
                        // an empty string with flag false. This runs before the 5G check, so the
                        // values are saved even when the name is then rejected.
                        SpUtils.putValue(null, "wifiPwd", binding.e.text.toString())
                        SpUtils.putValue(null, "isRememberWifiPwd", true)
                    } else {
                        SpUtils.putValue(null, "wifiPwd", "")
                        SpUtils.putValue(null, "isRememberWifiPwd", false)
                    }
                    //not support  support wifiSsid contains '5G'
                    val ssid = binding.d.text.toString().lowercase()
                    if (ssid.contains("5g")) {
                        // This dialog cannot be cancelled, so the user has to pick one of its two
                        // buttons.
                        MaterialAlertDialogBuilder(attachedContext)
                            .setTitle(getString(R.string.tip))
                            .setPositiveButton(
                                getString(R.string.is_yes),
                                ConfigSmartOneClickListener(
                                    fragment,
                                    0
                                )
                            )
                            .setNegativeButton(
                                getString(R.string.is_cancel),
                                StaticRefDialogListener(3)
                            )
                            .setMessage(getString(R.string.config_smart_not_support_5g))
                            .setCancelable(false)
                            .create()
                            .show()
                        return
                    }
                    (listener as NetworkSmartConfigActivity?)?.onSsidSelected(
                        fragment.wifiMode,
                        binding.d.text.toString(),
                        binding.e.text.toString()
                    )
                }
                else -> {
                    // Only wifiMode values 1 and 2 are handled; any other value leaves the texts
                    // and the mode as they are.
                    when (fragment.wifiMode) {
                        1 -> {
                            val binding = fragment.binding as FragmentConfigSmartOneBinding
                            binding.h.text = getString(R.string.config_smart_one_title_ap)
                            binding.f.text = getString(R.string.config_smart_choose_smart)
                            fragment.wifiMode = 2
                        }

                        2 -> {
                            val binding = fragment.binding as FragmentConfigSmartOneBinding
                            binding.h.text = getString(R.string.config_smart_one_title)
                            binding.f.text = getString(R.string.config_smart_choose_ap)
                            fragment.wifiMode = 1
                        }
                    }
                }
            }
        }
    }

}
