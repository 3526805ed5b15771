/*
 * Maps device type code "70" to the air purifier name and icon. The same drawable serves as both
 * the normal and the circle image. A tap first sends a detail request with the bean's mac address,
 * zj_type, type, subnum and id, then opens DeviceAirPurifier2Activity.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceAirPurifier2Activity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_air_purifier : Device(),TypeWifi {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_air_purifier)
    }

    override fun getType(): String {
        return "70"
    }

    override fun getImg(): Int {
        return R.drawable.device_air_purifier
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_air_purifier
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.requestDeviceDetail(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        val intent = Intent(context, DeviceAirPurifier2Activity::class.java)
        // The receiving activity can only find the bean under this exact key, which all the
        // Intent-based device classes here share.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
