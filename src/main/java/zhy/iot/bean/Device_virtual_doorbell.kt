/*
 * Describes a powered virtual doorbell with type code "5C" that is shown through the camera
 * playback screen rather than a device detail page.
 */
package zhy.iot.bean

import android.content.Context
import ipcamera.util.CameraV2PlayActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_virtual_doorbell : Device(), TypeWithPower {
    override fun getImg(): Int =
        R.drawable.device_doorbell
    override fun getImgCircle(): Int =
        R.drawable.device_doorbell

    override fun getName(context: Context): String {
        return context.getString(R.string.device_virtual_doorbell)
    }


    override fun getType(): String =
        "5C"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // No command 02 precedes the launch, and only the id-guarded click report follows it.
        CameraV2PlayActivity.Launcher.launch(context, ext)
        ext.id?.let { SocketManager.sender.sendClick(it) }

    }

}
