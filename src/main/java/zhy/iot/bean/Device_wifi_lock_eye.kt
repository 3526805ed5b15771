/*
 * Gives the 1F Wi-Fi lock kind, tagged TypeLowPower, its icon, name and type code. It opens the
 * same DeviceLock2Activity as the 5E69 lock and sends no command first. The click is reported only
 * when the bean has an id.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceLock2Activity
import zhy.iot.SocketManager

class Device_wifi_lock_eye : Device(), TypeWifi, TypeLowPower {

    override fun getImg(): Int {
        return R.drawable.device_lock_eye
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_lock_eye
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_lock_eye)
    }

    override fun getType(): String {
        return "1F"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceLock2Activity.start(context, ext)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }
}
