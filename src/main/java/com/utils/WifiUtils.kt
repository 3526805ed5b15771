/*
 * Answers Wi-Fi and connectivity questions through WifiManager and ConnectivityManager, and opens
 * the system Wi-Fi settings from an Activity or a Fragment. No state is kept: each method looks up
 * its system service on every call. A Wi-Fi link counts as up only when Wi-Fi is enabled and the
 * reported IP address is non-zero. Internet availability instead depends on the active network
 * being validated.
 */
package com.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.HashMap

object WifiUtils {
    
    /**
     * 获取当前连接的WiFi SSID
     */
    @JvmStatic
    fun getConnectedSsid(context: Context): String {
        val appContext = context.applicationContext
        val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // Returns an empty string unless Wi-Fi is on and has an address, with IP 0 meaning no
        // address.
        if (wifiInfo != null
            && wifiManager.isWifiEnabled
            && wifiInfo.ipAddress != 0
        ) {
            // SSIDs that decode as text come wrapped in double quotes, so "Home" in quotes becomes
            // Home, and an unquoted value is returned as it is.
            return if (wifiInfo.ssid.startsWith("\"")
                && wifiInfo.ssid.endsWith("\"")
            ) {
                wifiInfo.ssid.substring(1, wifiInfo.ssid.length - 1)
            } else {
                wifiInfo.ssid
            }
        }
        return ""
    }
    
    /**
     * 扫描WiFi网络并返回去重后的列表
     */
    @JvmStatic
    fun scanWifiNetworks(context: Context): ArrayList<ScanResult> {
        val appContext = context.applicationContext
        val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The scan is only requested here, so scanResults holds whatever results the system has at
        // this moment, which may come from an earlier scan.
        wifiManager.startScan()
        val scanResults = wifiManager.scanResults
        val list = ArrayList<ScanResult>()
        if (scanResults != null && scanResults.size > 0) {
            val hashMap = HashMap<String, Int>()
            val size = scanResults.size
            for (i in 0 until size) {
                val scanResult = scanResults[i]
                if (scanResult.SSID.length > 0) {
                    // The key joins SSID and capabilities. Two access points with the same name
                    // and the same security string keep only the first one seen. The same name
                    // with different capabilities stays in the list twice.
                    val str = scanResult.SSID + " " + scanResult.capabilities
                    if (!hashMap.containsKey(str)) {
                        hashMap[str] = i
                        list.add(scanResult)
                    }
                }
            }
            return list
        }
        return list
    }
    
    /**
     * 检查手机是否有网络（不管WiFi还是移动网络）
     */
    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null context, no active network or missing capabilities each yield false.
            // VALIDATED means the system confirmed internet access on that network.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            if (networkCapabilities != null) {
                return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }
        return false
    }
    
    /**
     * 检查WiFi是否已开启并连接
     */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // A null connectionInfo is treated as IP 0, so the result is false.
        val ipAddress = wifiInfo?.ipAddress ?: 0
        return wifiManager.isWifiEnabled && ipAddress != 0
    }
    
    /**
     * 打开系统WiFi设置（usePanel 为 true 且 Android 10+ 时使用 Settings.Panel）
     * 注意：此方法需要在Activity中调用
     */
    @JvmStatic
    fun openWifiSettingsFromActivity(activity: Activity?, usePanel: Boolean = false) {
        // Settings.Panel exists only from API 29. On older releases, or when usePanel is false,
        // the full Wi-Fi settings screen opens instead. A null activity starts nothing.
        if (usePanel && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            activity?.startActivityForResult(panelIntent, 0)
        } else {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            activity?.startActivityForResult(intent, 0)
        }
    }
    
    @JvmStatic fun openWifiSettings(activity: Activity?, usePanel: Boolean) = openWifiSettingsFromActivity(activity, usePanel)
    /**
     * Ignores its utils argument and always opens the full settings screen.
     */
    @JvmStatic fun openWifiSettingsLegacy(utils: WifiUtils, activity: Activity?) = openWifiSettingsFromActivity(activity)
    @JvmStatic fun isConnected(context: Context) = isWifiConnected(context)

    /**
     * 打开系统WiFi设置（usePanel 为 true 且 Android 10+ 时使用 Settings.Panel）
     * 注意：此方法需要在Fragment中调用
     */
    @JvmStatic
    fun openWifiSettingsFromFragment(fragment: Fragment, usePanel: Boolean) {
        if (usePanel && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            // Same choice as the Activity variant, but the result is delivered to the fragment
            // with request code 0.
            fragment.startActivityForResult(panelIntent, 0)
        } else {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            fragment.startActivityForResult(intent, 0)
        }
    }
}
