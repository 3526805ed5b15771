package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorLowPowerActivity

class Device_overflow : Device(), TypeSub, TypeLowPower, NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_overflow
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_overflow
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_overflow)
    }

    override fun getType(): String {
        return "25"
    }

    /**
     * The screen opens whatever ext.id holds. Only the click needs a non-null id.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
