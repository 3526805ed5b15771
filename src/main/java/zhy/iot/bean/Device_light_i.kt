/*
 * Describes the light_i kind with its own icon, name and type code, and the common light circle
 * icon. Sub-type icons come from getSwitchSubType. A tap opens DeviceLightCw2Activity with the
 * bean.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLightCw2Activity

/**
 * 设备信息
 *
 */
class Device_light_i : Device(), TypeSub, NetMoreSelect, SubTypeLight {


    override fun getImg(): Int {
        return R.drawable.device_light_i
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_light_i)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getType(): String {
        return "6C"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The sender's current device is set from the bean's mac, zj_type, type, subnum and id
        // before the shared screen launches.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceLightCw2Activity.startActivity(context, ext)
    }
}
