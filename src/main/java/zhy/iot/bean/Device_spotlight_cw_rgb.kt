/*
 * Describes a spotlight that implements TypeWifi rather than TypeSub, with the type code "2B" and
 * sub-icons resolved through getSwitchSubType. A tap sends sendCommand02 and then opens
 * DeviceSpotLightCwRgbActivity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSpotLightCwRgbActivity

class Device_spotlight_cw_rgb: Device(), TypeWifi,NetMoreSelect,SubTypeLight{
    override fun getImg(): Int {
        return R.drawable.device_spotlight
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_spotlight_big
    }

    override fun getName(context: Context):String {
        return context.getString(R.string.device_spotlight_cw_rgb)
    }

    override fun getType(): String {
        return "2B"
    }
    override fun getSubImg(type: String): Int {

        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        // No sendClick follows here, unlike the powered sub-devices, so a tap on this device
        // produces only the command and the screen.
        DeviceSpotLightCwRgbActivity.startActivity(context, ext)

    }
}
