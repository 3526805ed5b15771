package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorLowPowerActivity

class Device_movable_switch : Device(), TypeSub, TypeLowPower, SubTypeSwitch, NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_movable_switch
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_movable_switch_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_movable_switch)
    }

    /**
     * The type string passes straight through, so this class adds no image mapping.
     */
    override fun getSubImg(type: String): Int = getSwitchSubType(type)

    override fun getType(): String {
        return "33"
    }

    /**
     * The screen opens even when ext.id is null, and only the click is skipped.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }


}
