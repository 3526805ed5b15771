/*
 * Describes an infrared device addressed by MAC that shares its drawable, detail screen and click
 * sequence with the 0A infrared device. Only the type code and name string differ: a by-type
 * command goes out, the detail screen opens, and the click is reported.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceInfraredDetailActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_infrared_5e: Device(),TypeMac {
    override fun getType(): String {
        return "0B"
    }

    override fun getImg(): Int {
        return R.drawable.device_infrared
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_infrared
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_infrared_5e)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean)  {
        // The type argument is the bean's zj_type, not the code returned by getType.
        SocketManager.sendCommandByType(
            ext.macaddress,
            ext.zj_type,
            ext.id
        )
        val intent = Intent(context, DeviceInfraredDetailActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
        // Reported only for a non-null id, after the detail screen has been started.
        ext.id?.let {
            SocketManager.sendClick(it)
        }
    }
}
