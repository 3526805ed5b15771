/*
 * Describes the light device kind as a sub-device with light sub types. The sub-type icon comes
 * from getSwitchSubType. A tap opens either a group light screen or the single light screen,
 * depending on the bean.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceGroupLightCwRgbActivity
import app.iot.activity.DeviceLightActivity

/**
 * 设备信息
 *
 */
class Device_light : Device(), TypeSub, NetMoreSelect, SubTypeLight {
    override fun getImg(): Int {
        return R.drawable.device_light
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_light)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getType(): String {
        return "08"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The current device is registered with the sender before either activity is built.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        val intent: Intent
        // Only a group_category of exactly "light" picks DeviceGroupLightCwRgbActivity. Any other
        // value, including null, opens DeviceLightActivity. Both receive the bean as DEVICE_BEAN.
        if (ext.group_category == "light") {
            intent = Intent(context, DeviceGroupLightCwRgbActivity::class.java)
        } else {
            intent = Intent(context, DeviceLightActivity::class.java)
        }
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
