/*
 * Handles taps on the device group switch screen. Mode 0 flips the device's on/off status locally,
 * redraws the screen and sends the new switch value to the server. Any other mode opens the group
 * settings screen for the same device.
 */
package app.iot.activity

import android.view.View
import com.google.gson.Gson
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers

class DeviceSwitchClickListener(
    private val activity: DeviceGroupSwitchActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A null or unparsable dev_group_count falls back to 1. The debounce window is
                // groupCount * 300 ms, so 3 groups block repeat taps for 900 ms.
                val groupCount: Int = try {
                     activity.deviceBean?.dev_group_count?.toInt() ?: 1
                } catch (e: Exception) {
                     1
                }

                if (!DoubleClickChecker.isDoubleClickById(groupCount * 300L, activity.deviceBean?.id)) {
                    // A selected switch becomes "02" and an unselected one becomes "01".
                    // updateView runs before the payload is built, so "switch" reads ivSwitch in
                    // whatever state updateView leaves it.
                    activity.deviceBean?.kgstatus = if (activity.binding.ivSwitch.isSelected) "02" else "01"
                    activity.updateView()

                    // Map construction
                    val deviceId = activity.deviceBean?.id.toString()
                    val mapData = CameraV2Helpers.singletonMap("switch", if (activity.binding.ivSwitch.isSelected) "1" else "0")
                    val paramMap = mapOf("deviceid" to deviceId, "attrs" to mapData)
                    // The payload is a JSON array holding one object: the device id and an attrs
                    // map whose single "switch" entry is "1" or "0".
                    val json = Gson().toJson(arrayOf(paramMap))
                    activity.queryUserDevices(json)
                }
            }
            else -> {
                DeviceGroupSettingActivity.start(activity, activity.deviceBean)
            }
        }
    }
}
