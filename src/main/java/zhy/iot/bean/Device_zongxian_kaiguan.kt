/*
 * Describes the Device_zongxian_kaiguan device kind: its display name, the fixed type code "13",
 * its list and circle icons, and sub-device icons from the shared switch mapping. A tap first
 * sends a SocketManager query built from the bean's address, type and sub-number fields, then
 * opens DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSwitchDetail2Activity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_zongxian_kaiguan : Device(), TypeSub, SubTypeSwitch, NetMoreSelect {

    override fun getName(context: Context): String {
        return context.getString(R.string.device_zongxian_kaiguan)
    }

    /**
     * Non-numeric input throws NumberFormatException inside getSwitchSubType.
     */
    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun getType(): String {
        return "13"
    }

    override fun getImg(): Int {
        return R.drawable.device_zongxian
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_zongxian_circle
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.queryDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSwitchDetail2Activity.start(context, ext)
    }
}
