/*
 * Collects Wi-Fi scan results that look like device hotspots into the activity's scanResultsMap,
 * keyed by SSID. It runs each time the system reports new scan results.
 */
package app.iot.activity

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.socks.library.KLog
import zhy.iot.AppLinkUtils

class WifiScanResultsCallback(@JvmField val activity: AddDeviceActivity) :
    WifiManager.ScanResultsCallback() {
    override fun onScanResultsAvailable() {
        KLog.d("zhyApp", "onScanResultsAvailable")
        // Remember device hotspots by SSID
        val previous = (activity.wifiManager?.scanResults as? MutableList<ScanResult>)?.filter {
            AppLinkUtils.isDeviceSsid(it.SSID) || it.SSID == "zhy1203"
        }?.map {
            // Results are keyed by SSID, so a later result with the same SSID replaces the earlier
            // entry instead of adding a duplicate.
            activity.scanResultsMap.put(it.SSID, it)
        }
    }
}
