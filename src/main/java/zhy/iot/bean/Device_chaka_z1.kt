/*
 * Describes the device with type code "42", which shares its single icon with the "40" device. A
 * tap first calls sendCommand02 with five bean fields, then starts DeviceSensorWithPowerActivity,
 * then reports the click when the id is non-null.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_chaka_z1 : Device(),TypeSub, TypeWithPower {
    override fun getName(context: Context): String = context.getString(R.string.device_chaka_z1)
    override fun getImg() = R.drawable.device_chaka
    override fun getImgCircle() = R.drawable.device_chaka
    override fun getType() = "42"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSensorWithPowerActivity.start(context, ext)
        ext.id?.let { SocketManager.sendClick(it) }
    }
}
