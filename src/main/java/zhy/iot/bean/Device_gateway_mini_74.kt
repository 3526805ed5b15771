/*
 * Describes a MAC-addressed mini gateway using the shared mini drawable and mini name string.
 * Clicking sends a by-type command and then opens the local gateway screen.
 */
package zhy.iot.bean

import android.content.Context
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_gateway_mini_74: Device(),TypeMac,TypeGateway {
    override fun getType(): String {
        return "74"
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
        // The literal "74" matches getType; only this code separates it from the other mini
        // gateways.
        SocketManager.sendCommandByType(
            ext.macaddress,
            "74",
            ext.id
        )
        DeviceLocalMacActivity.start(context, ext)
    }
}
