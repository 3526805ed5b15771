/*
 * Maps device type code "14" to a button sub-device with the TypeSub, TypeLowPower, SubTypeButton
 * and NotSupportLocalDingTong markers. getSubImg chooses its icon by passing the given type string
 * to getButtonSubType. A tap opens the low-power sensor screen and then asks for details by id.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_button : Device(), TypeSub, TypeLowPower, SubTypeButton, NotSupportLocalDingTong {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_button)
    }

    override fun getType(): String {
        return "14"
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
        // The detail request goes out after the screen starts and is skipped entirely when id is
        // null.
        ext.id?.let { SocketManager.sender.requestDeviceDetailById(it) }
    }
}
