/*
 * Describes a low-power sub-device: a type code, one drawable for both icons and a localized name.
 * Clicking opens the low-power sensor screen and then reports the click.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSensorLowPowerActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_erheyi: Device(),TypeSub,TypeLowPower {
    override fun getType(): String {
        return "18"
    }

    override fun getImg(): Int {
        return R.drawable.device_erheyi
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_erheyi
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_erheyi)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(
            context,
            ext
        )
        // Skipped when the id is null, so no click is reported for such a bean.
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
