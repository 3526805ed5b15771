/*
 * Describes a Wi-Fi light strip with the type code "2D". It has a small and a large icon and a
 * localized name. A click sends a command built from the clicked bean, then opens the light's
 * detail screen.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSpotLightCwRgbActivity

class Device_lightstrip_cw_rgb : Device(), TypeWifi, NetMoreSelect, SubTypeLight {
    override fun getImg(): Int = R.drawable.device_lightstrip_cw_rgb

    override fun getImgCircle(): Int {
        return R.drawable.device_lightstrip_cw_rgb_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_lightstrip_cw_rgb)
    }

    /**
     * The type argument goes to getSwitchSubType unchanged, so the per-channel image is chosen
     * there and not in this class.
     */
    override fun getSubImg(type: String): Int = getSwitchSubType(type)

    override fun getType(): String = "2D"

    /**
     * The command is sent before the screen starts. The bean's five fields are passed as they are,
     * with no null checks here.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSpotLightCwRgbActivity.startActivity(context, ext)
    }
}
