/*
 * Long-press handler for the group light controls, where mode picks one preset command sent
 * through activity.queryUserDevices. Mode 0 sends brightness 11, mode 1 brightness 100, mode 2
 * color_temp 0, and any other mode color_temp 100. Each command is a JSON array holding one object
 * with deviceid and a single-entry attrs map. When isGroupTimeoutExpired returns true, nothing is
 * sent.
 */
package app.iot.activity

import android.view.View
import com.google.gson.Gson
import ipcamera.util.CameraV2Helpers

class DeviceGroupLightLongClickListener(
    private val activity: DeviceGroupLightCwRgbActivity,
    private val mode: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                // The long press is still consumed when the timeout check blocks the command.
                if (activity.isGroupTimeoutExpired()) return true
                // deviceid is the string "null" when deviceBean or its id is null, because
                // toString is called on the nullable result.
                val json = Gson().toJson(arrayOf(mapOf(*arrayOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", CameraV2Helpers.singletonMap("brightness", "11"))))))
                activity.queryUserDevices(json)
                // Returning true consumes the long press, so no ordinary click follows it.
                return true
            }
            1 -> {
                if (activity.isGroupTimeoutExpired()) return true
                val json2 = Gson().toJson(arrayOf(mapOf(*arrayOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", CameraV2Helpers.singletonMap("brightness", "100"))))))
                activity.queryUserDevices(json2)
                return true
            }
            2 -> {
                if (activity.isGroupTimeoutExpired()) return true
                val json3 = Gson().toJson(arrayOf(mapOf(*arrayOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "0"))))))
                activity.queryUserDevices(json3)
                return true
            }
            else -> {
                if (activity.isGroupTimeoutExpired()) return true
                val json4 = Gson().toJson(arrayOf(mapOf(*arrayOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", CameraV2Helpers.singletonMap("color_temp", "100"))))))
                activity.queryUserDevices(json4)
                return true
            }
        }
    }
}
