/*
 * Ties one device kind to its display name, list and circle icons and the type code "41", and
 * defines what a tap on it does: a command, then the sensor-with-power screen, then a click
 * report.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_chaka_a1 : Device(),TypeSub, TypeWithPower {
    override fun getName(context: Context): String = context.getString(R.string.device_chaka_a1)
    override fun getImg() = R.drawable.device_chaka_a1
    override fun getImgCircle() = R.drawable.device_chaka_a1_big
    override fun getType() = "41"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSensorWithPowerActivity.start(context, ext)
        // The click report is skipped when id is null, though sendCommand02 above still received
        // that null id.
        ext.id?.let { SocketManager.sendClick(it) }
    }
}
