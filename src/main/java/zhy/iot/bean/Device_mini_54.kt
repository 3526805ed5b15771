package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLocalMacActivity

class Device_mini_54 : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int = R.drawable.device_mini_54

    override fun getImgCircle(): Int {
        return R.drawable.device_mini_54
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini_54)
    }

    override fun getType(): String = "54"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The "54" literal duplicates getType's value, so changing one without the other makes
        // them disagree.
        SocketManager.sender.sendGatewayClick(ext.macaddress, "54", ext.id)
        DeviceLocalMacActivity.start(context, ext)
    }
}
