package androidx.media3.common

import android.view.View
import app.iot.activity.AddVirtualDoorbellActivity
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.net.JsonResultBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

/**
 * The device picker of the virtual doorbell screen (kind 3): the device picked from the loaded
 * list fills the slot that [mode] loaded it for, with its title and icon. Mode 1 is the doorbell,
 * mode 2 the camera and any other mode the device that runs.
 */
class DoorbellDevicePickListener(
    @JvmField val mode: Int,
    @JvmField val activity: AddVirtualDoorbellActivity,
    @JvmField val result: JsonResultBean<*>,
    @JvmField val kind: Int
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        @Suppress("UNCHECKED_CAST")
        val device = (result.data as List<DeviceBean>)[options1]
        val binding = activity.binding
        val icon = DeviceFactory.getDevice(device.type).getImg()
        when (mode) {
            1 -> {
                activity.device = device
                binding.tvDoorbell.text = device.title
                binding.ivDoorbell.setImageResource(icon)
            }
            2 -> {
                activity.pendingDevice = device
                binding.tvCamera.text = device.title
                binding.ivCamera.setImageResource(icon)
            }
            else -> {
                activity.selectedDevice = device
                binding.tvRun.text = device.title
                binding.ivRun.setImageResource(icon)
            }
        }
    }
}
