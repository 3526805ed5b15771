package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import ipcamera.util.CameraV2Helpers
import zhy.iot.toHexByteUpper

/**
 * The gear picked for the group light's open time ([which] 2) or close time ([which] 1): index 0
 * is "at once", 1 to 6 the gears. It is kept on the device (as hex, as the device reports it),
 * shown, and sent to the group through the cloud control call.
 */
class LightCwRgbOptionsListener(
    private val activity: DeviceGroupLightCwRgbActivity,
    private val which: Int
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val key = if (which == 2) "turnon_time" else "turnoff_time"
        if (which == 2) {
            activity.deviceBean?.turnon_time = options1.toHexByteUpper()
        } else {
            activity.deviceBean?.turnoff_time = options1.toHexByteUpper()
        }
        activity.updateView()
        val json = Gson().toJson(
            arrayOf(
                mapOf(
                    Pair("deviceid", activity.deviceBean?.id.toString()),
                    Pair("attrs", CameraV2Helpers.singletonMap(key, options1.toString()))
                )
            )
        )
        activity.queryUserDevices(json)
    }
}
