/*
 * Describes an infrared device addressed by MAC: a type code, one drawable for both icons and a
 * localized name. Clicking sends a by-type command, opens the infrared detail screen with the bean
 * attached, and reports the click.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceInfraredDetailActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_infrared: Device(),TypeMac {
    override fun getType(): String {
        return "0A"
    }

    override fun getImg(): Int {
        return R.drawable.device_infrared
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_infrared
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_infrared)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // Uses the bean's own zj_type as the type argument, where the gateway classes pass a fixed
        // string.
        SocketManager.sendCommandByType(
            ext.macaddress,
            ext.zj_type,
            ext.id
        )
        val intent = Intent(context, DeviceInfraredDetailActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
        // The click is reported after the screen starts and only when the bean has an id.
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
