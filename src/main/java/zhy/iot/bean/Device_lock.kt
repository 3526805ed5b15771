package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager

@Deprecated("")
class Device_lock : Device(), TypeWifi {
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
        return "58"
    }

    /**
     * When ext.id is null the let block is skipped, so the click does nothing at all.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
