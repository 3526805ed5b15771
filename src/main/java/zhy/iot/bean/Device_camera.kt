/*
 * Maps device type code "56" to a camera with the TypeWifi and TypeWithPower markers. A tap
 * launches CameraV2PlayActivity through its Launcher with the bean.
 */
package zhy.iot.bean

import android.content.Context
import ipcamera.util.CameraV2PlayActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_camera : Device(),TypeWifi,TypeWithPower {
    override fun getName(context: Context): String = context.getString(R.string.device_camera)

    override fun getType(): String = "56"

    override fun getImg(): Int {
        return R.drawable.device_camera
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_camera
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        CameraV2PlayActivity.Launcher.launch(context,ext)
        // An id-only detail request follows the launch and is sent only when id is not null.
        ext.id?.let { SocketManager.sender.requestDeviceDetailById(it) }
    }
}
