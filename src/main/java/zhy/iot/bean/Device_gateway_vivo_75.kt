/*
 * Describes a MAC-addressed gateway using the shared mini drawable and mini name string. Clicking
 * sends a by-type command and then opens the local gateway screen.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_gateway_vivo_75: Device(),TypeMac,TypeGateway {
    override fun getType(): String {
        return "75"
    }

    override fun getImg(): Int {
        return R.drawable.device_mini
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The literal "75" matches getType; only this code separates it from the mini gateways.
        SocketManager.sendCommandByType(
            ext.macaddress,
            "75",
            ext.id
        )
        DeviceLocalMacActivity.start(context, ext)
    }
}
