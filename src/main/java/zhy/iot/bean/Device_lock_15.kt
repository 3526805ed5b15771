package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLock2Activity

class Device_lock_15 : Device(), TypeSub, TypeLowPower, NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_lock
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_lock
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_lock)
    }

    override fun getType(): String {
        return "15"
    }

    /**
     * The screen starts even when ext.id is null. Only the sendClick is skipped in that case.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceLock2Activity.start(context, ext)
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
