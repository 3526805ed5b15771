/*
 * Gives the 37 sub-device kind, tagged TypeWithPower, its icon, name and type code. Opening it
 * sends sendCommand02 with the bean's address, zj_type, type, subnum and id. It then starts the
 * sensor-with-power screen and reports the click only when an id exists.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSensorWithPowerActivity
import zhy.iot.SocketManager

class Device_weak_signal : Device(), TypeSub, TypeWithPower {

    override fun getImg(): Int {
        return R.drawable.device_signal
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_signal
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_weak_signal)
    }

    override fun getType(): String {
        return "37"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSensorWithPowerActivity.start(context, ext)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }
}
