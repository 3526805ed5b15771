/*
 * Describes a sub-device that reports power, with a fixed name, icon and type code "38". Tapping
 * it sends command 02, opens the powered-sensor detail screen, and then reports the click.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_strong_signal : Device(), TypeSub, TypeWithPower {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_strong_signal)
    }

    override fun getImg(): Int =
        R.drawable.device_signal
    override fun getImgCircle(): Int =
        R.drawable.device_signal


    override fun getType(): String =
        "38"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )

        DeviceSensorWithPowerActivity.start(context, ext)
        // The click report needs the device id, so it is skipped when id is null.
        ext.id?.let { SocketManager.sender.sendClick(it) }

    }

}
