/*
 * Handles clicks on the QR-code Wi-Fi configuration screen. Action 0 opens a help page. Action 1
 * checks location permission, Wi-Fi connection and GPS, then scans networks, drops the 5 GHz band
 * and sorts the results. It shows a picker whose choice fills the SSID field and the activity's
 * selectedWifi. Any other action checks the chosen SSID and password, then asks the activity to
 * show a QR code, with dialog buttons passing follow-ups to QRcodeConfigClickListener actions 2 to
 * 4 or ClickDispatcher.
 */
package ipcamera.util

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.view.View
import androidx.core.content.PermissionChecker
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.utils.WifiUtils
import ipcamera.activity.ClickDispatcher
import zhy.iot.R
import app.iot.activity.PermissionActivity
import zhy.iot.web.WebActivity

/**
 * QR code config click listener.
 *
 * @param activity CameraV2QRcodeConfigActivity
 * @param action Int
 */
class QRCodeConfigClickListener(
    private val activity: CameraV2QRcodeConfigActivity,
    private val action: Int,) : View.OnClickListener {
    /**
     * On click.
     *
     * @param view View
     */
    override
    fun onClick(view: View) {
        when (action) {
            0 -> {
                WebActivity.startHelp(activity, "https://help.example/Web/Help/help_doc?dev_type=56")
            }
            1 -> {
                KeyboardUtils.hideKeyboardForView(activity.binding.c)
                // 检查位置权限
                activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION),101)
                val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                manager.checkOp(
                    AppOpsManager.OPSTR_COARSE_LOCATION,
                    android.os.Process.myUid(),activity.packageName
                )
                manager.checkOp(
                    AppOpsManager.OPSTR_FINE_LOCATION,
                    android.os.Process.myUid(),activity.packageName
                )
                // The flow branches only on this fine-location result; when it is not granted,
                // PermissionActivity is launched and the click ends, so the user must tap again.
                val per = PermissionChecker.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION)
                if (per!= PackageManager.PERMISSION_GRANTED) {
                    PermissionActivity.launch(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    return
                }
                // Without a Wi-Fi connection, a cancelable tip appears whose yes button runs
                // QRcodeConfigClickListener action 2, and no scan is attempted.
                if (!WifiUtils.isWifiConnected(activity)) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(activity.getString(R.string.is_yes), QRcodeConfigClickListener(activity, 2))
                        .create()
                        .show()
                    return
                }

                // 检查GPS位置信息开关
                val locMgr = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // When the GPS provider is off, scanning is skipped and the dialog's yes button
                // runs action 3.
                val isLocOpen = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (!isLocOpen) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.p_check_location_permission)
                        .setPositiveButton(activity.getString(R.string.is_yes), QRcodeConfigClickListener(activity, 3))
                        .create()
                        .show()
                    return
                }

                // 完成位置信息检查后，开始扫描局域网wifi
                val wifiAps = mutableListOf<ScanResult>()

                // Frequencies from 4901 up to but not including 5900 are dropped: for example,
                // 5180 is removed, while 2437 and 5900 are kept.
                val apList = WifiUtils.scanWifiNetworks(activity).filter {
                    // 排除 5G 频段
                    !(it.frequency >= 4901 && it.frequency < 5900)
                }
                apList.forEach { entry ->
                    wifiAps.add(entry)
                }

                // 扫描结果为空时使用已缓存的扫描结果
                if (wifiAps.isEmpty()) {
                    // The activity's cached scanResults are used only when the fresh scan left
                    // nothing, filtered by the same band rule.
                    val cacheAps = activity.scanResults.filter {
                        !(it.frequency >= 4901 && it.frequency < 5900)
                    }
                    cacheAps.forEach { entry ->
                        wifiAps.add(entry)
                    }
                }

                // 体验优化：判断位置信息是否禁用
                if (wifiAps.isEmpty()) {
                    // GPS is checked again only when both lists are empty. If GPS is now off, the
                    // dialog uses action 4; if it is on, the flow goes on and shows an empty
                    // picker.
                    val locMgr = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isLocOpen = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (!isLocOpen) {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(true)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.p_check_location_permission)
                            .setPositiveButton(activity.getString(R.string.is_yes), QRcodeConfigClickListener(activity, 4))
                            .create()
                            .show()
                        return
                    }
                }

                // wifi列表排序
                if (wifiAps.size > 1) {
                    // ScanResultLevelComparator decides the order; lists with zero or one entry
                    // are left unchanged.
                    wifiAps.sortWith(ScanResultLevelComparator())
                }

                // Each label is the SSID followed by level plus 100 in brackets, so level -45
                // shows as Home[55]. Labels keep wifiAps' order, which lets the picker index map
                // back.
                val wifiInfoArray: MutableList<String> = wifiAps.map { entry ->
                    "${entry.SSID}[${(entry.level.toInt() + 100)}]"
                }.toMutableList()

                activity.pickerView = PickerBuilders
                    .createOptionsPicker(
                        activity,
                        OnOptionsSelectListener { options1, option2, options3, view ->
                            val selectedWifi = wifiAps[options1]
                            // options1 indexes wifiAps directly, which is valid because
                            // wifiInfoArray was built from it in the same order.
                            activity.selectedWifi = selectedWifi
                            (activity.binding).c.setText(selectedWifi.SSID)
                        })
                    .build()
                // pickerView is kept on the activity as a nullable field, so each setup call is
                // skipped if the build gave null.
                activity.pickerView?.setTitleText(activity.getString(R.string.config_smart_choose_wifi))
                activity.pickerView?.setPicker(wifiInfoArray);
                activity.pickerView?.show()
            }
            else -> {
                // A blank SSID field ends the click with a toast before the password is read.
                if (activity.binding.c.text.isNullOrBlank()) {
                    // 请选择wifi账号
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                    return
                }

                val wifiPwd = activity.binding.d.text.toString()
                KeyboardUtils.hideKeyboardForView(activity.binding.d)

                // Any SSID containing 5g in any case, such as Home_5G, opens a non-cancelable
                // dialog instead of the QR code. Its yes button hands the password to
                // ClickDispatcher action 7, and its cancel button uses DialogActionListener 10.
                if ((activity.binding).c.text.toString().lowercase().contains("5g")) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_not_support_5g))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            ClickDispatcher(
                                7,
                                activity,
                                wifiPwd
                            )
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(10)
                        )
                        .create()
                        .show()
                    return
                }

                // The QR code uses selectedWifi's SSID, not the field text; if no network was
                // picked, selectedWifi is null and nothing is shown.
                activity.selectedWifi?.let {
                    activity.showQrCode(it.SSID, wifiPwd)
                }
            }
        }
    }
}
