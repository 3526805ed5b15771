/*
 * Describes a temperature sub-device with type code "46" whose sub-icon comes from the temperature
 * sub-type lookup. Tapping it sends command 02 with the bean's addressing fields and opens the
 * second temperature screen with the bean under DEVICE_BEAN. It then reports the click if the id
 * is present.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceTemperature2Activity

class Device_temperature : Device(), TypeSub, SubTypeTemperature {
    override fun getImg(): Int =
        R.drawable.device_temperature
    override fun getImgCircle(): Int =
        R.drawable.device_temperature

    override fun getName(context: Context): String {
        return context.getString(R.string.device_temperature)
    }

    /**
     * Returns whatever drawable id getTemperatureType picks for the given sub-type string.
     */
    override fun getSubImg(type: String): Int {
        return getTemperatureType(type)
    }

    override fun getType(): String =
        "46"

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
