/*
 * Gives the 5E35 Wi-Fi switch kind its icons, name and type code. Opening it sends sendCommand02
 * from the bean's fields and then starts the switch detail screen, with no click report.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.SocketManager

class Device_wifi_35 : Device(), TypeWifi, SubTypeSwitch, NetMoreSelect {

    override fun getImg(): Int {
        return R.drawable.device_qingchu
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_35)
    }

    /**
     * Delegates to getSwitchSubType, the mapping shared by every SubTypeSwitch kind here.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String {
        return "5E35"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
