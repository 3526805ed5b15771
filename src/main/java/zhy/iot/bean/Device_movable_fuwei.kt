package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorLowPowerActivity

class Device_movable_fuwei : Device(), TypeSub, TypeLowPower, SubTypeSwitch, NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_movable_fuwei
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_fuwei_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_movable_fuwei)
    }

    /**
     * Delegates with the same type string, so the image choice lives wholly in getSwitchSubType.
     */
    override fun getSubImg(type: String): Int = getSwitchSubType(type)

    override fun getType(): String {
        return "65"
    }

    /**
     * A null ext.id skips the click but not the screen.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
