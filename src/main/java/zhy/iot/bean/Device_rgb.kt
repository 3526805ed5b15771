/*
 * Describes an RGB light entry with the type code "09" and sub-icons resolved through
 * getSwitchSubType. A tap sends sendCommand02 and then picks the screen from the bean's
 * group_category. Unlike the start() helpers used in the other files, it builds the Intent itself
 * and passes the bean as an extra.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceGroupLightCwRgbActivity
import app.iot.activity.DeviceLightRGBActivity

class Device_rgb: Device(), TypeSub,NetMoreSelect,SubTypeLight{
    override fun getImg(): Int {
        return R.drawable.device_rgb
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_light_circle
    }

    override fun getName(context: Context):String {
        return context.getString(R.string.device_rgb)
    }

    override fun getType(): String {
        return "09"
    }
    override fun getSubImg(type: String): Int {

        return getSwitchSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        // Light groups open the group screen instead of the single-light screen
        val intent = if (ext.group_category == "light") {
            Intent(context, DeviceGroupLightCwRgbActivity::class.java)
        } else {
            Intent(context, DeviceLightRGBActivity::class.java)
        }
        // Both target screens receive the bean under the same key, "DEVICE_BEAN".
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)

    }
}
