/*
 * Describes the light_u kind with a distinct icon, name and type code, and the shared light circle
 * icon. getSubImg defers to getSwitchSubType. Taps open DeviceLightCw2Activity with the bean.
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
class Device_light_u : Device(), TypeSub, NetMoreSelect, SubTypeLight {


    override fun getImg(): Int {
        return R.drawable.device_light_u
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_light_u)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getType(): String {
        return "6E"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The sender is given this device's mac, zj_type, type, subnum and id ahead of the launch.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceLightCw2Activity.startActivity(context, ext)
    }
}
