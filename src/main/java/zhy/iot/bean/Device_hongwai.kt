/*
 * Describes a low-power sub-device: a type code, one drawable for both icons and a localized name.
 * Clicking opens the low-power sensor screen and then reports the click.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_hongwai : Device(), TypeSub, TypeLowPower {
    override fun getType(): String {
        return "27"
    }

    override fun getImg(): Int {
        return R.drawable.device_hongwai
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_hongwai
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_hongwai)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(
            context,
            ext
        )
        // Runs only for a non-null id, so beans without one open the screen but report nothing.
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
