/*
 * Maps device type code "73" to the same purifier name string and the same detail screen as type
 * "70". Only the drawable differs, and it is used for both the normal and the circle image. A tap
 * sends a detail request with the bean's address fields first, then starts the activity.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceAirPurifier2Activity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_air_purifier_73 : Device(),TypeWifi {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_air_purifier)
    }

    override fun getType(): String {
        return "73"
    }

    override fun getImg(): Int {
        return R.drawable.device_air_purifier_73
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_air_purifier_73
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The request is sent before the screen opens, so the reply can arrive while that activity
        // is still starting.
        SocketManager.sender.requestDeviceDetail(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        val intent = Intent(context, DeviceAirPurifier2Activity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
