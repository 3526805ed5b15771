/*
 * Supplies the UI description of one sub-device kind: icons, a localized name read from
 * R.string.device_qingchu_k1C, the type code "36", and sub-icons resolved through
 * getSwitchSubType. Tapping sends sendCommand02 and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_k1c : Device(), TypeSub, SubTypeSwitch,NetMoreSelect {
    override fun getImg(): Int {
        return R.drawable.device_qingchu_k1c
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_k1c_circle
    }

    override fun getType(): String {
        return "36"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_qingchu_k1C)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The command arguments are taken unchanged from the tapped bean, and the command is sent
        // before the detail screen starts.
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
