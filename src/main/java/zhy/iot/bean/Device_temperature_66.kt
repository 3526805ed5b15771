/*
 * Describes a temperature sub-device with its own icon and type code "66". It shares the
 * temperature name string and the same detail screen as the "46" sensor, and its tap flow matches
 * that sensor's: command 02, start the activity, then the id-guarded click report.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceTemperature2Activity

class Device_temperature_66 : Device(), TypeSub {

    override fun getName(context: Context): String {
        return context.getString(R.string.device_temperature)
    }

    override fun getImg(): Int =
        R.drawable.device_temperature_66
    override fun getImgCircle(): Int =
        R.drawable.device_temperature_66

    override fun getType(): String =
        "66"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )
        val intent = Intent(context, DeviceTemperature2Activity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
        ext.id?.let { SocketManager.sender.sendClick(it) }
    }
}
