package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorLowPowerActivity

class Device_menci : Device(), TypeSub, TypeLowPower {
    override fun getImg(): Int {
        return R.drawable.device_menci
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_menci
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_menci)
    }

    override fun getType(): String {
        return "22"
    }

    /**
     * With a null ext.id the screen still opens, but no click is sent.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSensorLowPowerActivity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
