/*
 * Describes the light_i_cw kind: a distinct list icon, name and type code, with the shared light
 * circle icon. Sub types resolve through getSwitchSubType. Taps lead to DeviceLightCw2Activity.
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
class Device_light_i_cw : Device(), TypeSub, NetMoreSelect, SubTypeLight {

    override fun getImg(): Int {
        return R.drawable.device_light_i_cw
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_light_i_cw)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getType(): String {
        return "6D"
    }

    override fun getSubImg(type: String): Int {
        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // Registering the device with the sender comes before the launch, so the sender holds this
        // device when the shared screen is started.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceLightCw2Activity.startActivity(context, ext)
    }
}
