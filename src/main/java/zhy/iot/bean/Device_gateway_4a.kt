/*
 * Describes a gateway addressed by MAC that borrows the air switch drawables for its icons.
 * Clicking opens the settings screen directly, without sending any socket command first.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceSettingActivity
import zhy.iot.R

class Device_gateway_4a : Device(), TypeMac, TypeGateway {
    override fun getType(): String {
        return "4A"
    }

    override fun getImg(): Int {
        return R.drawable.device_air_switch
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_air_switch_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_gateway_4a)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSettingActivity.start(context, ext)
    }
}
