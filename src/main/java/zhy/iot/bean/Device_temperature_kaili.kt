/*
 * Describes a temperature sub-device with type code "2E" that is shown with the 485 module icons.
 * Tapping it sends command 02 and opens its own 485 temperature activity with the bean, and no
 * click report follows.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceTemperature485kailiActivity

class Device_temperature_kaili : Device(), TypeSub {
    override fun getImg(): Int =
        R.drawable.device_485_module
    override fun getImgCircle(): Int =
        R.drawable.device_485_module_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_temperature)
    }


    override fun getType(): String =
        "2E"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The five bean fields go out in this order: mac address, host type, type, sub number, id.
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )
        val intent = Intent(
            context, DeviceTemperature485kailiActivity::class.java
        )
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
