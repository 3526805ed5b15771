package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSettingActivity

class Device_music : Device(), TypeWifi {
    override fun getImg(): Int {
        return R.drawable.device_music
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_music
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_music)
    }

    override fun getType(): String {
        return "55"
    }

    /**
     * A null id skips the click, yet the settings screen still opens.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
        DeviceSettingActivity.start(context, ext)
    }
}
