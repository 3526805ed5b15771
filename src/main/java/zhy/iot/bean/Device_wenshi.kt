/*
 * Gives the 20 sub-device kind its icon, name and type code, and tags it TypeLowPower and
 * NotSupportLocalDingTong. Opening it sends no command: it only starts the low-power sensor
 * screen, then reports the click when the bean has an id.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.SocketManager

class Device_wenshi : Device(), TypeSub, TypeLowPower, NotSupportLocalDingTong {

    override fun getImg(): Int {
        return R.drawable.device_wenshi
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_wenshi
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wenshi)
    }

    override fun getType(): String {
        return "20"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }
}
