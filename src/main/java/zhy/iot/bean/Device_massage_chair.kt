package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_massage_chair : Device(), TypeWifi {
    override fun getImg(): Int = R.drawable.device_light_circle

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_massage_chair)
    }

    override fun getType(): String = "4C"

    /**
     * Passes the same five fields, in the same order, as the other sendCommand02 callers:
     * macaddress, zj_type, type, subnum and id.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
