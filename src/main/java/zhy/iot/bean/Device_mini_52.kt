package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLocalMacActivity

class Device_mini_52 : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int = R.drawable.device_mini_52

    override fun getImgCircle(): Int {
        return R.drawable.device_mini_52
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini_52)
    }

    override fun getType(): String = "52"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The "52" literal must stay equal to getType's return value, because neither one reads
        // the other.
        SocketManager.sender.sendGatewayClick(ext.macaddress, "52", ext.id)
        DeviceLocalMacActivity.start(context, ext)
    }
}
