/*
 * Handles two clicks on the second smart-config screen, and the constructor's kind picks which
 * one. Kind 0 picks the target Wi-Fi, scrolls to the bottom and enables the next button. Any other
 * kind goes through a series of gates: location permission, a live Wi-Fi connection, and device
 * type "52", which skips straight to step three. After that, the connected SSID is checked against
 * the current mode. When the check fails, the retry counter on the fragment goes up, and the code
 * tries to join the target network. On Android 10 and later this is a system network request; on
 * older versions it uses WifiManager together with a countdown timer.
 */
package iot.fragment

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.view.View

import androidx.core.content.PermissionChecker

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConnectionUtils
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.WifiUtils

import kotlin.jvm.internal.Ref

import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.NetworkSmartConfigActivity
import app.iot.activity.PermissionActivity
import zhy.iot.databinding.FragmentConfigSmartTwo2Binding

/**
 * Holds no state of its own. Retry counters, the target SSID and the timer all live on the
 * fragment, so they persist across repeated clicks.
 */
class ConfigSmartTwo2ClickListener(
    private val fragment: ConfigSmartTwo2Fragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Runs the fragment's target selection before the scroll check, the same way the
                // second path does before it compares SSIDs.
                fragment.selectTargetWifi()
                (fragment.binding!! as FragmentConfigSmartTwo2Binding).let {
                    // The toast shows only when fullScroll reports true and the scroll view is no
                    // taller than its content.
                    if (it.scrollView.fullScroll(View.FOCUS_DOWN) && it.scrollView.height <= it.scrollContent.height) {
                        fragment.showToastRes(R.string.p_check_complete_operation)
                    }
                    // The next button is enabled whether or not the toast appeared.
                    it.btConfigNext.isEnabled = true
                }
            }

            else -> {
                // Permission is checked first because reading the connected SSID on recent Android
                // needs fine location. If it is missing, this click only opens the permission
                // screen, and the user has to tap again.
                if (PermissionChecker.checkSelfPermission(
                        fragment.attachedContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(
                        fragment.attachedContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else if (!WifiUtils.isWifiConnected(fragment.attachedContext)) {
                    // Shown when Wi-Fi is off or not connected. The positive button is handled by
                    // ConfigSmartDialogListener with kind 0, and nothing else happens on this
                    // click.
                    MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(true)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(
                            fragment.getString(R.string.is_yes),
                            ConfigSmartDialogListener(fragment, 0)
                        )
                        .create().show()
                } else if (fragment.deviceType == "52") {
                    (fragment.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
                } else {
                    // Selects the target again so that targetSsid is set before the comparisons
                    // below.
                    fragment.selectTargetWifi()
                    // Only mode 2 needs the phone to already be on targetSsid; every other mode
                    // passes this test. For example, with mode 2, connected to "A" and targetSsid
                    // "B", control goes to the AP_Config retry branch below.
                    if (fragment.mode != 2 || WifiUtils.getConnectedSsid(
                            fragment.attachedContext
                        ) == fragment.targetSsid
                    ) {
                        // Only mode 5 needs the connected SSID to be a device SSID, as judged by
                        // AppLinkUtils.isDeviceSsid. Other modes go straight to step three.
                        if (fragment.mode != 5 || AppLinkUtils.isDeviceSsid(
                                WifiUtils.getConnectedSsid(
                                    fragment.attachedContext
                                )
                            )
                        ) {
                            // 进行下一步
                            (fragment.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
                        } else {
                            // retryCount is shared by both failure branches and is never reset
                            // here. Clicks 1 to 3 try to connect; click 4 gives up and moves on.
                            fragment.retryCount += 1
                            // With retryCount at 4, the flow logs the attempt count and advances
                            // to step three without having confirmed the device network.
                            if (fragment.retryCount > 3) {
                                val message = "【设备配网】 | retryTime is ${fragment.retryCount} Esp_Config\n"
                                KLog.e("zhyApp", message)
                                LogUtils.writeLog(message)
                                (fragment.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
                                // The return skips the special-SSID check and the join attempt
                                // below.
                                return
                            }
                            // For this one target SSID, no join is attempted. A separate counter
                            // decides the message: clicks 1 and 2 show a toast, and click 3 onward
                            // shows the connect-tip dialog.
                            if (fragment.targetSsid == "zhy1203") {
                                fragment.maxRetries += 1
                                if (fragment.maxRetries > 2) {
                                    fragment.showConnectTipDialog()
                                } else {
                                    fragment.showToastRes(R.string.p_check_device_in_config_state)
                                }
                                return
                            }
                            // Before switching networks, socket 4 is cancelled and the current
                            // server time is stored as lastNetErrorTime.
                            SocketManager.cancelSocket(4)
                            var serverTimeMillis = AppLinkUtils.getServerTimeMillis()
                            SocketManager.lastNetErrorTime = serverTimeMillis
                            // If the ApConfigByUser preference is true, the user is asked to
                            // connect by hand through the tip dialog, and no automatic join
                            // happens.
                            if (SpUtils.getBoolean(null, "ApConfigByUser")) {
                                KLog.e(
                                    "zhyApp",
                                    "【设备配网】 | ApConfigByUser Esp_Config\n"
                                )
                                LogUtils.writeLog("【设备配网】 | ApConfigByUser Esp_Config\n")
                                fragment.showConnectTipDialog()
                            } else {
                                KLog.e("zhyApp", "【设备配网】 | 开始搜索wifi Esp_Config\n")
                                LogUtils.writeLog("【设备配网】 | 开始搜索wifi Esp_Config\n")
                                // From Android 10 on, the app asks the system to join through a
                                // WifiNetworkSpecifier request. Removing the internet capability
                                // lets a network with no internet access satisfy it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val string =
                                        fragment.attachedContext.getString(R.string.p_connect_wifi, fragment.targetSsid)
                                    fragment.showToast(string)
                                    val specifier =
                                        WifiNetworkSpecifier.Builder().setSsid(fragment.targetSsid).build()
                                    val networkRequest = NetworkRequest.Builder()
                                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                        .setNetworkSpecifier(specifier)
                                        .build()
                                    val cm = fragment.attachedContext.applicationContext
                                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // Kind 1 marks the Esp_Config path; the AP_Config path below
                                    // passes 0.
                                    val networkCallback =
                                        SmartConfigNetworkCallback(fragment, cm, 1)
                                    // The timeout is 30500 ms. If no matching network is found in
                                    // that time, the system calls the callback's onUnavailable.
                                    cm.requestNetwork(
                                        networkRequest, networkCallback, 30500
                                    )
                                } else {
                                    // On older versions, a loading state is shown and a timer is
                                    // started. The timer is stored in countDownTimer so that other
                                    // code can cancel it.
                                    fragment.setLoading(
                                        true,
                                        fragment.attachedContext.getString(R.string.searching_device)
                                    )
                                    // A fresh IntRef is passed in, so the new timer starts from
                                    // its default value of zero.
                                    val totalTime = Ref.IntRef()
                                    fragment.countDownTimer = SmartConfigTimer(totalTime, fragment).start()
                                    val wm =
                                        fragment.attachedContext.applicationContext.getSystemService(
                                            Context.WIFI_SERVICE
                                        ) as WifiManager
                                    // A failed connect is only logged. The loading state and the
                                    // timer keep running and are left to end the attempt.
                                    if (!ConnectionUtils.connectWifi(wm, fragment.targetSsid)) {
                                        com.safframework.log.L.e("connectAP error")
                                    }
                                }
                            }
                        }
                    } else {
                        // The mode-2 mismatch branch. It follows the same rule as above: attempts
                        // 1 to 3 try to connect, and the fourth advances to step three.
                        fragment.retryCount += 1
                        if (fragment.retryCount > 3) {
                            val message = "【设备配网】 | retryTime is ${fragment.retryCount} AP_Config\n"
                            KLog.e("zhyApp", message)
                            LogUtils.writeLog(message)
                            (fragment.listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
                        } else {
                            // The same steps as the Esp_Config path, except that there is no
                            // special-SSID counter and the log lines are tagged AP_Config.
                            SocketManager.cancelSocket(4)
                            var serverTimeMillis = AppLinkUtils.getServerTimeMillis()
                            SocketManager.lastNetErrorTime = serverTimeMillis
                            if (SpUtils.getBoolean(null, "ApConfigByUser")) {
                                KLog.e(
                                    "zhyApp",
                                    "【设备配网】 | ApConfigByUser AP_Config\n"
                                )
                                LogUtils.writeLog("【设备配网】 | ApConfigByUser AP_Config\n")
                                fragment.showConnectTipDialog()
                            } else {
                                KLog.e("zhyApp", "【设备配网】 | 开始搜索wifi AP_Config\n")
                                LogUtils.writeLog("【设备配网】 | 开始搜索wifi AP_Config\n")
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val string =
                                        fragment.attachedContext.getString(R.string.p_connect_wifi, fragment.targetSsid)
                                    fragment.showToast(string)
                                    val specifier =
                                        WifiNetworkSpecifier.Builder().setSsid(fragment.targetSsid).build()
                                    val networkRequest = NetworkRequest.Builder()
                                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                        .setNetworkSpecifier(specifier)
                                        .build()
                                    val cm = fragment.attachedContext.applicationContext
                                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // Kind 0 marks the AP_Config path for the shared network
                                    // callback.
                                    val networkCallback =
                                        SmartConfigNetworkCallback(fragment, cm, 0)
                                    cm.requestNetwork(
                                        networkRequest, networkCallback, 30500
                                    )
                                } else {
                                    fragment.setLoading(
                                        true,
                                        fragment.attachedContext.getString(R.string.searching_device)
                                    )
                                    val totalTime = Ref.IntRef()
                                    // This branch uses SmartConfigCountdownTimer, while the
                                    // Esp_Config path uses SmartConfigTimer. Both are stored in
                                    // the same fragment field.
                                    fragment.countDownTimer = SmartConfigCountdownTimer(
                                        totalTime, fragment
                                    ).start()
                                    val wm =
                                        fragment.attachedContext.applicationContext.getSystemService(
                                            Context.WIFI_SERVICE
                                        ) as WifiManager
                                    if (!ConnectionUtils.connectWifi(wm, fragment.targetSsid)) {
                                        com.safframework.log.L.e("connectAP error")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
