/*
 * Supplies the UI description of one sub-device kind: icons, a localized name, the fixed type code
 * "7C", and sub-icons resolved through getSwitchSubType. On tap it sends sendCommand02 with the
 * bean's fields and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_a1 : Device(), TypeSub, SubTypeSwitch,NetMoreSelect {
    override fun getImg(): Int {
        return R.drawable.device_qingchu_a1
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_a1_big
    }

    override fun getType(): String {
        return "7C"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_qingchu_a1)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The mac address, host type, type, sub number and id are passed straight through from the
        // bean, and the screen opens afterwards.
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
