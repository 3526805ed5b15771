/*
 * Maps device type code "76" to the air switch. Its list icon and its larger circle icon are two
 * different drawables. A tap sends a detail request built from the bean's mac address, zj_type,
 * type, subnum and id, then opens DeviceAirSwitchActivity with the bean under "DEVICE_BEAN".
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceAirSwitchActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_air_switch : Device(),TypeWifi {
    override fun getName(context: Context): String = context.getString(R.string.device_air_switch)

    override fun getType(): String = "76"

    override fun getImg(): Int {
        return R.drawable.device_air_switch
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_air_switch_big
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.requestDeviceDetail(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        val intent = Intent(context, DeviceAirSwitchActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
