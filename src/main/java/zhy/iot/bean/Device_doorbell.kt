/*
 * Supplies the doorbell's fixed type code, one drawable for both image slots and a localized name.
 * Its click handler opens the camera playback screen and then reports the click over the socket.
 */
package zhy.iot.bean

import android.content.Context
import ipcamera.util.CameraV2PlayActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_doorbell: Device(),TypeWifi,TypeLowPower {
    override fun getType(): String {
        return "59"
    }

    override fun getImg(): Int {
        return R.drawable.device_doorbell
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_doorbell
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_doorbell)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        CameraV2PlayActivity.launch(context, ext)
        // The click is reported only when the bean carries an id; a null id skips it.
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
