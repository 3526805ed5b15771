/*
 * Supplies the UI description of one sub-device kind: icons, a localized name, the type code "64",
 * and sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 with the bean's
 * fields and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_q2:Device(), TypeSub, SubTypeSwitch,NetMoreSelect {

    override fun getImg(): Int {
        return R.drawable.device_qingchu_q2
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_q1_circle
    }


    override fun getName(context: Context): String {
        return context.getString(R.string.device_qingchu_q2)
    }

    override fun getType(): String {
        return "64"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The command is sent before the screen starts, and every argument is read from the tapped
        // DeviceBean.
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        DeviceSwitchDetail2Activity.start(context,ext)
    }
}
