/*
 * Describes the device with type code "40", whose list and circle icons are the same drawable.
 * Tapping it sends sendCommand02 with the bean's address, types, sub number and id, then opens the
 * sensor-with-power screen and reports the click.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_chaka_light : Device(),TypeSub, TypeWithPower {
    override fun getName(context: Context): String = context.getString(R.string.device_chaka_light)
    override fun getImg() = R.drawable.device_chaka
    override fun getImgCircle() = R.drawable.device_chaka
    override fun getType() = "40"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSensorWithPowerActivity.start(context, ext)
        // sendClick runs only for a non-null id, and only after the screen has been started.
        ext.id?.let { SocketManager.sendClick(it) }
    }
}
