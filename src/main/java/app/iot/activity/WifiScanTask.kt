/*
 * Repeatedly scans Wi-Fi for nearby devices on one of two setup screens, with kind 0 meaning
 * AddDeviceActivity and any other kind AddNearDeviceActivity. Each run starts a scan and records
 * matching networks in scanResultsMap by SSID. It lists that map (type 5) and nearDeviceMap (type
 * 7), pushes the list to the adapter and shows or hides the bottom sheet. Both maps are then
 * cleared, and the task reposts itself on the activity's handler until the activity is destroyed.
 */
package app.iot.activity

import com.socks.library.KLog
import com.utils.WifiUtils
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.NearDeviceBean

class WifiScanTask(val activity: BaseBindingActivity<*>, val kind: Int) : Runnable {

    /**
     * Starts at -1 so that the first increment gives 1, making the first repost wait 3 seconds.
     */
    var delayStep = -1

    override fun run() {
        when (kind) {
            0 -> {
                KLog.e("IotApp", "Scan run")
                with(activity as AddDeviceActivity) {
                    val scanResultsMap = scanResultsMap
                    val nearDeviceMap = nearDeviceMap

                    this.wifiManager?.startScan()

                    val nearDeviceBeans = mutableListOf<NearDeviceBean>()

                    val scanResults = WifiUtils.scanWifiNetworks(this)
                    // Only SSIDs accepted by AppLinkUtils.isDeviceSsid or equal to the fixed name
                    // are kept. Keying by SSID merges duplicate access points into one entry.
                    val results =
                        scanResults.filter { AppLinkUtils.isDeviceSsid(it.SSID) || it.SSID == "zhy1203" }
                            .map {
                                NearDeviceBean(it.SSID, 5).apply {
                                    scanResultsMap[it.SSID] = it
                                }
                            }
                    if (scanResultsMap.isNotEmpty()) {
                        for ((key, _) in scanResultsMap) {
                            nearDeviceBeans.add(NearDeviceBean(key, 5))
                        }
                    }

                    if (nearDeviceMap.isNotEmpty()) {
                        for ((key, _) in nearDeviceMap) {
                            nearDeviceBeans.add(NearDeviceBean(key, 7))
                        }
                    }

                    // Type 5 entries come before type 7 ones. A non-empty list shows the sheet if
                    // it is hidden, and an empty list dismisses it.
                    nearDeviceAdapter.setNewData(nearDeviceBeans as List<Any>)

                    if (nearDeviceBeans.isNotEmpty()) {
                        if (!mBottomSheetDialog.isShowing) {
                            mBottomSheetDialog.show()
                        }
                    } else {
                        mBottomSheetDialog.dismiss()
                    }

                    // Clearing after display means the next run lists only what was gathered since
                    // this one.
                    scanResultsMap.clear()
                    nearDeviceMap.clear()

                    if (!isDestroyed) {
                        // Steps go 1, 3, 5 and then wrap to 1, so reposts wait 3, 9 and 15 seconds
                        // in a repeating cycle.
                        delayStep += 2
                        if (delayStep > 5) {
                            delayStep = 1
                        }
                        handler.postDelayed(this@WifiScanTask, delayStep * 3_000L)
                    }
                }
            }
            else -> {
                KLog.e("IotApp", "Runnable run")
                with(activity as AddNearDeviceActivity) {
                    val scanResultsMap = scanResultsMap
                    val nearDeviceMap = nearDeviceMap

                    wifiManager?.startScan()

                    val nearDeviceBeans = mutableListOf<NearDeviceBean>()
                    val scanResults = WifiUtils.scanWifiNetworks(this)
                    val results =
                        scanResults.filter { AppLinkUtils.isDeviceSsid(it.SSID) || it.SSID == "zhy1203" }
                            .map {
                                NearDeviceBean(it.SSID, 5).apply {
                                    scanResultsMap[it.SSID] = it
                                }
                            }
                    if (scanResultsMap.isNotEmpty()) {
                        for ((key, _) in scanResultsMap) {
                            nearDeviceBeans.add(NearDeviceBean(key, 5))
                        }
                    }

                    if (nearDeviceMap.isNotEmpty()) {
                        for ((key, _) in nearDeviceMap) {
                            nearDeviceBeans.add(NearDeviceBean(key, 7))
                        }
                    }

                    nearDeviceAdapter.setNewData(nearDeviceBeans as List<Any>)

                    if (nearDeviceBeans.isNotEmpty()) {
                        if (!bottomSheetDialog.isShowing) {
                            bottomSheetDialog.show()
                        }
                    } else {
                        bottomSheetDialog.dismiss()
                    }

                    scanResultsMap.clear()
                    nearDeviceMap.clear()

                    if (!isDestroyed) {
                        delayStep += 2
                        // Here the cap is 3, so steps alternate between 1 and 3 and the delays
                        // alternate between 3 and 9 seconds.
                        if (delayStep > 3) {
                            delayStep = 1
                        }
                        handler.postDelayed(this@WifiScanTask, delayStep * 3_000L)
                    }
                }
            }
        }
    }

}
