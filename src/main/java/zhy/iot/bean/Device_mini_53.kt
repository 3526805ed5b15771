package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLocalMacActivity

class Device_mini_53 : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int = R.drawable.device_mini

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini_53)
    }

    override fun getType(): String = "53"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The "53" literal and getType's value are kept in step by hand, since neither refers to
        // the other.
        SocketManager.sender.sendGatewayClick(ext.macaddress, "53", ext.id)
        DeviceLocalMacActivity.start(context, ext)
    }
}
