/*
 * Supplies the UI description of one sub-device kind: drawable icons, a localized name, the fixed
 * type code "35", and sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 built
 * from the tapped bean and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu:Device(), TypeSub,SubTypeSwitch,NetMoreSelect{
    override fun getImg(): Int {
        return R.drawable.device_qingchu
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_circle
    }


    override fun getName(context: Context):String {
        return context.getString(R.string.device_qingchu)
    }

    override fun getType(): String {
        return "35"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // Every argument comes from the DeviceBean, not from this class, and the command is sent
        // before the detail screen is started.
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        DeviceSwitchDetail2Activity.start(context,ext)
    }
}
