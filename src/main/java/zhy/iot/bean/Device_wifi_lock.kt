/*
 * Gives the 5E69 Wi-Fi lock kind, tagged TypeLowPower, one icon for both list and circle views,
 * plus its name and type code. Opening it starts DeviceLock2Activity without any socket command,
 * then reports the click when the bean has an id.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceLock2Activity
import zhy.iot.SocketManager

class Device_wifi_lock : Device(), TypeWifi, TypeLowPower {

    override fun getImg(): Int {
        return R.drawable.device_lock_a16
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_lock_a16
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_lock)
    }

    override fun getType(): String {
        return "5E69"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceLock2Activity.start(context, ext)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }
}
