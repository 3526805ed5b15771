/*
 * Describes a MAC-addressed gateway: a type code, one drawable for both icons and a localized
 * name. Clicking sends a by-type command and then opens the local gateway screen.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_gateway_5f: Device(),TypeMac,TypeGateway {
    override fun getType(): String {
        return "5F"
    }

    override fun getImg(): Int {
        return R.drawable.device_gateway_5f
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_gateway_5f
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_gateway_5f)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The type argument is the literal "5F", the same code getType returns, not the bean's
        // zj_type.
        SocketManager.sendCommandByType(
            ext.macaddress,
            "5F",
            ext.id
        )
        DeviceLocalMacActivity.start(context, ext)
    }
}
