package app.iot.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.databinding.ActivityDeviceGroupLightCwRgbBinding
import ipcamera.util.CameraV2Helpers

/**
 * Item clicks apply one preset's brightness and colour temperature. For picker selections, mode 1
 * sets the turn-off time and any other mode sets the turn-on time.
 */
class DeviceGroupLightCwRgbListener(private val activity: DeviceGroupLightCwRgbActivity, private val mode: Int) : BaseQuickAdapter.OnItemClickListener,OnOptionsSelectListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = activity.deviceBean
        // Nothing is sent once isGroupTimeoutExpired() reports true.
        if (activity.isGroupTimeoutExpired()) return
        val presets = activity.presets
        // If deviceBean is null, deviceid.toString() sends the literal string "null".
        val deviceid = device?.id
        val controlDeviceRequest = mapOf(
            "deviceid" to deviceid.toString(),
            "attrs" to CameraV2Helpers.singletonMap(
                "brightness",
                (presets[position] as LightCwPresetBean).brightness.toString()
            )
        )
        val gson = Gson()
        // The body is a one-element JSON array, for example
        // [{"deviceid":"12","attrs":{"brightness":"80"}}] for device 12 at brightness 80.
        val jsonArray = arrayOf(controlDeviceRequest)
        val listJson = gson.toJson(jsonArray)
        activity.queryUserDevices(listJson)
        //设置完亮度再设置色温
        Handler(Looper.getMainLooper()).postDelayed({

        // deviceBean is read again after the pause, so the colour temperature goes to whichever
        // device is set at that moment.
        val device2 = activity.deviceBean
        val deviceid2 = device2?.id
        val controlDeviceRequest2 = mapOf(
            "deviceid" to deviceid2.toString(),
            "attrs" to CameraV2Helpers.singletonMap(
                "color_temp",
                (presets[position] as LightCwPresetBean).color_temp.toString()
            )
        )
        val gson2 = Gson()
        val jsonArray2 = arrayOf(controlDeviceRequest2)
        val listJson2 = gson2.toJson(jsonArray2)
        activity.queryUserDevices(listJson2)
        }, 1000)
    }

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        when (mode) {
            1 -> {
                if (activity.isGroupTimeoutExpired()) return
                val device = activity.deviceBean
                val deviceid = device?.id
                val controlDeviceRequest = mapOf(
                    "deviceid" to deviceid.toString(),
                    "attrs" to CameraV2Helpers.singletonMap(
                        "turnoff_time",
                        (options1).toString()
                    )
                )
                val gson = Gson()
                val jsonArray = arrayOf(controlDeviceRequest)
                val listJson = gson.toJson(jsonArray)
                // Only the option index is sent as turnoff_time. The label shown below comes from
                // gearLabels at that same index.
                activity.queryUserDevices(listJson)
                (activity.binding as ActivityDeviceGroupLightCwRgbBinding).tvCloseTimeDate.text = activity.gearLabels[options1]
            }
            else -> {
                if (activity.isGroupTimeoutExpired()) return

                val device2 = activity.deviceBean
                val deviceid2 = device2?.id
                val controlDeviceRequest2 = mapOf(
                    "deviceid" to deviceid2.toString(),
                    "attrs" to CameraV2Helpers.singletonMap(
                        "turnon_time",
                        (options1).toString()
                    )
                )
                val gson2 = Gson()
                val jsonArray2 = arrayOf(controlDeviceRequest2)
                val listJson2 = gson2.toJson(jsonArray2)
                activity.queryUserDevices(listJson2)
                (activity.binding as ActivityDeviceGroupLightCwRgbBinding).tvOpenTimeDate.text = activity.gearLabels[options1]
            }
        }

    }

}
