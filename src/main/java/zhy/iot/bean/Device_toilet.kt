/*
 * Describes a Wi-Fi toilet device with type code "1C". A tap sends command 02 using the bean's
 * addressing fields and then starts the toilet activity with the bean under DEVICE_BEAN, with no
 * click report afterwards.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceToiletActivity

class Device_toilet : Device(), TypeWifi {
    override fun getImg(): Int =
        R.drawable.device_toilet
    override fun getImgCircle(): Int =
        R.drawable.device_toilet_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_toilet)
    }

    override fun getType(): String =
        "1C"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )
        val i = Intent(
            context, DeviceToiletActivity::class.java
        )
        i.putExtra("DEVICE_BEAN", ext)
        context.startActivity(i)
    }

}
