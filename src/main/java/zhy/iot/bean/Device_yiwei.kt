/*
 * Describes the Device_yiwei device kind: its display name, the fixed type code "07", its list and
 * circle icons, and sub-device icons from the shared switch mapping. Tapping a device first sends
 * a query through SocketManager and then opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_yiwei : Device(), TypeSub, SubTypeSwitch, NetMoreSelect {

    override fun getName(context: Context): String {
        return context.getString(R.string.device_yiwei)
    }

    /**
     * A type string that is not an integer throws, because getSwitchSubType calls toInt on it.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String {
        return "07"
    }

    override fun getImg(): Int {
        return R.drawable.device_yiwei
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_yiwei_circle
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.queryDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
