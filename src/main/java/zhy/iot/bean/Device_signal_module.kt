/*
 * Describes a powered sub-device with the type code "0D". A tap sends sendCommand02, opens
 * DeviceSensorWithPowerActivity and, when the bean's id is non-null, reports the tap through
 * sendClick.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_signal_module : Device(), TypeSub, TypeWithPower,NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_signal_module_big
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_signal_module
    }

    override fun getType(): String {
        return "0D"
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_signal_module)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSensorWithPowerActivity.start(context, ext)
        // A null id skips only this report; the command and the screen launch above have already
        // happened.
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
