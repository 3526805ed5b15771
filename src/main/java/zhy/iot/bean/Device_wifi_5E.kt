/*
 * Gives the plain 5E Wi-Fi kind one mini icon for both views, plus its name and type code. Unlike
 * the 5E35, 5E7B and 5E7C kinds, it sends no command when tapped.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R

class Device_wifi_5E : Device(), TypeWifi {

    override fun getImg(): Int {
        return R.drawable.device_mini
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_wifi_5e)
    }

    override fun getType(): String {
        return "5E"
    }

    // This device type has no detail screen.
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
    }
}
