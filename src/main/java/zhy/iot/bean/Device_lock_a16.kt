package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLock2Activity

class Device_lock_a16 : Device(), TypeSub, TypeLowPower, NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_lock_a16
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_lock_a16
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_lock_a16)
    }

    override fun getType(): String {
        return "69"
    }

    /**
     * A null ext.id skips only the sendClick. The screen still opens with the bean.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceLock2Activity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
