package androidx.media3.exoplayer.audio

import com.utils.PickerBuilders
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.WifiScanDbmComparator
import zhy.iot.R

/**
 * UI steps of the camera screens after a worker-thread task, chosen by [kind]: 2, the CameraV2
 * network setup [target] shows the Wi-Fi networks that the camera scanned (strongest first, as
 * "ssid[signal]") in a picker, or a failure when the scan brought no answer ([scanAnswered] false).
 */
class WifiScanResultRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val scanAnswered: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as CameraV2NetConfigActivity
                activity.setLoading(false)
                if (scanAnswered != true) {
                    activity.showToast(activity.getString(R.string.camera_connect_fail))
                    return
                }
                if (activity.wifiList.size > 1) {
                    activity.wifiList.sortWith(WifiScanDbmComparator())
                }
                // Labels follow wifiList's order, so a picked index is that entry (ListChoiceListener 17).
                val ssidList = ArrayList<String>(activity.wifiList.map { "${it.ssid}[${it.dbm0}]" })
                val picker = PickerBuilders
                    .createOptionsPicker(activity, androidx.media3.exoplayer.analytics.ListChoiceListener(17, ssidList, activity))
                    .build<String>()
                activity.pickerView = picker
                picker?.setTitleText(activity.getString(R.string.config_smart_choose_wifi))
                picker?.setPicker(ssidList)
                picker?.show()
            }
            else -> throw IllegalArgumentException("WifiScanResultRunnable kind $kind")
        }
    }
}
