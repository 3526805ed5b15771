/*
 * Supplies the UI description of one sub-device kind: icons, a localized name, the type code "45",
 * and sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 for the tapped bean
 * and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_z2:Device(), TypeSub, SubTypeSwitch,NetMoreSelect {
    override fun getImg(): Int {
        return R.drawable.device_qingchu_z2
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_z2_circle
    }


    override fun getName(context: Context): String {
        return context.getString(R.string.device_qingchu_z2)
    }

    override fun getType(): String {
        return "45"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The mac address, host type, type, sub number and id are passed through unchanged, and
        // the screen opens only after the command is sent.
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        DeviceSwitchDetail2Activity.start(context,ext)
    }
}
