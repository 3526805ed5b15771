/*
 * Supplies the UI description of one sub-device kind: list and circle icons, a localized name, the
 * type code "7B", and sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 and
 * then opens DeviceSwitchDetail2Activity for the same bean.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_qingchu_k1 : Device(), TypeSub, SubTypeSwitch,NetMoreSelect {
    override fun getImg(): Int {
        return R.drawable.device_qingchu_k1
    }
    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_k1_circle
    }

    override fun getType(): String {
        return "7B"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_qingchu_k1)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The command goes out first, then the screen opens; both receive the same DeviceBean, so
        // they describe the same device.
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
