/*
 * Describes a powered body-sensor sub-device with the type code "0E" and separate small and large
 * icons. A tap sends sendCommand02, opens DeviceSensorBodyActivity through a hand-built Intent
 * and, if the id is non-null, sends sendClick.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorBodyActivity

class Device_sensor_body:Device(), TypeSub, TypeWithPower{
    override fun getImg(): Int {
        return R.drawable.device_sensor_body
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_sensor_body_big
    }

    override fun getType(): String {
        return "0E"
    }
    override fun getName(context: Context):String {
        return context.getString(R.string.device_sensor_body)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress,ext.zj_type,ext.type,ext.subnum,ext.id)
        val intent = Intent(context, DeviceSensorBodyActivity::class.java)
        // The bean is passed under the key "DEVICE_BEAN", the same key the light screens receive
        // in the RGB file.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
        // This runs after startActivity, so a null id skips only the click report, not the screen.
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
