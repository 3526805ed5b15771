/*
 * Describes a mains-powered sub-device that also carries the NotSupportLocalScene marker. Clicking
 * sends a command for the device, opens the powered sensor screen, and then reports the click when
 * an id exists.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSensorWithPowerActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_feng_guang_yu : Device(), TypeSub, TypeWithPower, NotSupportLocalScene {
    override fun getType(): String {
        return "26"
    }

    override fun getImg(): Int {
        return R.drawable.device_mini
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_feng_guang_yu)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // Sent first, so the request is already out by the time the sensor screen starts.
        SocketManager
            .sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSensorWithPowerActivity.start(context, ext)
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
