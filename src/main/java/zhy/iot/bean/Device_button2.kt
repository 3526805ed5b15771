/*
 * Maps device type code "47" to a second button variant. It has its own name string but the same
 * icon, sub-icon lookup and markers as type "14". Tapping it opens the low-power sensor screen,
 * then requests details by id.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_button2 : Device(), TypeSub, TypeLowPower, SubTypeButton, NotSupportLocalDingTong {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_button2)
    }

    override fun getType(): String {
        return "47"
    }

    override fun getImg(): Int {
        return R.drawable.device_button
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_button
    }

    override fun getSubImg(type: String): Int {
        return getButtonSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(
            context,
            ext
        )
        // The detail request is skipped when id is null, so the screen then opens without one.
        ext.id?.let { SocketManager.sender.requestDeviceDetailById(it) }
    }
}
