/*
 * Describes a MAC-addressed gateway: a type code, one drawable for both icons and a localized
 * name. Clicking sends a by-type command and then opens the local gateway screen.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_gateway_78: Device(),TypeMac,TypeGateway {
    override fun getType(): String {
        return "78"
    }

    override fun getImg(): Int {
        return R.drawable.device_mini_52
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini_52
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_gateway_78)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The type argument is the literal "78", matching getType, instead of the bean's zj_type.
        SocketManager.sendCommandByType(
            ext.macaddress,
            "78",
            ext.id
        )
        DeviceLocalMacActivity.start(context, ext)
    }
}
