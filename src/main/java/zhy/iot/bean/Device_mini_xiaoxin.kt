package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_mini_xiaoxin : Device(), TypeSub, SubTypeSwitch, NetMoreSelect {
    override fun getImg(): Int {
        return R.drawable.device_mini_xiaoxin
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini_xiaoxin_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini_xiaoxin)
    }

    /**
     * The type argument is handed on unchanged, and this class adds no mapping of its own.
     */
    override fun getSubImg(type: String): Int = getSwitchSubType(type)

    override fun getType(): String {
        return "01"
    }

    /**
     * The command goes out before the screen starts, with the bean's fields passed exactly as they
     * are.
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
