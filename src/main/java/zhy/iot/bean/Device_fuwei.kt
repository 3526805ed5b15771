/*
 * Describes a switch-type sub-device: a type code, a list icon with a separate circle icon, and a
 * localized name. Sub-images are resolved by getSwitchSubType from the sub-type string. Clicking
 * sends a command and then opens the second switch detail screen; no click is reported.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_fuwei: Device(),TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getType(): String {
        return "06"
    }

    override fun getImg(): Int {
        return R.drawable.device_fuwei
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_fuwei_circle
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_fuwei)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
