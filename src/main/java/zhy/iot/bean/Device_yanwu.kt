/*
 * Gives the 24 sub-device kind its icon, name and type code, tagged TypeLowPower and
 * NotSupportLocalDingTong like the 20 kind. Opening it starts the low-power sensor screen first,
 * then reports the click only when the bean has an id.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.SocketManager

class Device_yanwu : Device(), TypeSub, TypeLowPower, NotSupportLocalDingTong {

    override fun getImg(): Int {
        return R.drawable.device_yanwu
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_yanwu
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_yanwu)
    }

    override fun getType(): String {
        return "24"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }

}
