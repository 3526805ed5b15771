/*
 * Describes the Wifi fan: a type code, separate list and large icons, and a localized name.
 * Clicking sends a command built from the bean's address, zj_type, type, subnum and id, then opens
 * the fan screen.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceFanActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_fan: Device(),TypeWifi {
    override fun getType(): String {
        return "3D"
    }

    override fun getImg(): Int {
        return R.drawable.device_fan
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_fan_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_fan)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        val intent = Intent(context, DeviceFanActivity::class.java)
        // The fan screen reads the bean back from the DEVICE_BEAN extra.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
