/*
 * Supplies the UI description of one sub-device kind: icons, a localized name, the type code "44",
 * and sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 with the bean's
 * fields and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_z3:Device(), TypeSub, SubTypeSwitch,NetMoreSelect{
    override fun getImg(): Int {
        return R.drawable.device_qingchu_z3
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_circle
    }

    override fun getName(context: Context):String {
        return context.getString(R.string.device_qingchu_z3)
    }

    override fun getType(): String {
        return "44"
    }

    /**
     * The type string is passed unchanged to getSwitchSubType, so the sub-icon choice is made
     * there.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        DeviceSwitchDetail2Activity.start(context,ext)
    }
}
