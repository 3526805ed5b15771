/*
 * Describes a switch sub-device with type code "7D" that also implements NetMoreSelect. Its
 * sub-icon comes from the shared switch sub-type lookup, and tapping it sends command 02 and then
 * opens the second switch detail screen.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_switch_gd : Device(), TypeSub, SubTypeSwitch, NetMoreSelect {

    override fun getImg(): Int =
        R.drawable.device_switch_gd
    override fun getImgCircle(): Int =
        R.drawable.device_switch_gd_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_switch_gd)
    }

    /**
     * Passes the sub-type string straight to getSwitchSubType and returns the drawable id that it
     * picks.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String =
        "7D"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )

        DeviceSwitchDetail2Activity.start(context, ext)
    }

}
