/*
 * Gives the 5E7B Wi-Fi switch kind its q1 icons and type code, while it shares the device_wifi_35
 * name string. Opening it sends sendCommand02 from the bean, then starts the switch detail screen,
 * with no click report.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.SocketManager

class Device_wifi_k1 : Device(), TypeWifi, SubTypeSwitch, NetMoreSelect {

    override fun getImg(): Int {
        return R.drawable.device_qingchu_q1
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_qingchu_q1_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_35)
    }

    /**
     * Sub-item icons come from the getSwitchSubType mapping, as in the other switch kinds.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String {
        return "5E7B"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
