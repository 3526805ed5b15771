/*
 * Gives the 3B Wi-Fi switch kind its icons, name and type code. Opening it sends sendCommand02
 * with the bean's address, zj_type, type, subnum and id, then starts the switch detail screen; no
 * click is reported.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.SocketManager

class Device_wifi_fuwei : Device(), TypeWifi, SubTypeSwitch, NetMoreSelect {

    override fun getImg(): Int {
        return R.drawable.device_fuwei_white
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_fuwei_circle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_fuwei)
    }

    /**
     * Sub-item icons come from the shared getSwitchSubType mapping.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String {
        return "3B"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
