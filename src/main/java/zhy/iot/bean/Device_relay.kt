/*
 * Describes a sub-device with the type code "51" that uses the same drawable for both icons. A tap
 * sends sendCommand02, opens DeviceSettingActivity and, if the bean's id is non-null, reports the
 * tap through sendClick.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSettingActivity

class Device_relay: Device(), TypeSub,NotSupportLocalScene {


    override fun getImg(): Int {
        return R.drawable.device_mini
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getType(): String {
        return "51"
    }
    override fun getName(context: Context):String {
        return context.getString(R.string.device_relay)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        DeviceSettingActivity.start(context,ext)
        // The click report runs only for a non-null id and happens after the settings screen has
        // been started.
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
