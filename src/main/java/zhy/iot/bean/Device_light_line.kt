/*
 * Describes the line light kind with its own icon, name and type code, and the common
 * device_light_circle icon. getSubImg uses getSwitchSubType. A tap opens DeviceLightCw2Activity
 * for the bean.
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
class Device_light_line : Device(), TypeSub, NetMoreSelect, SubTypeLight {

    override fun getImg(): Int {
        return R.drawable.device_light_line
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_light_line)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getType(): String {
        return "6B"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The sender's current device becomes this one, by mac, zj_type, type, subnum and id,
        // before the screen is started.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceLightCw2Activity.startActivity(context, ext)
    }
}
