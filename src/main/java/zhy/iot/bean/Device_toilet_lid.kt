/*
 * Describes a Wi-Fi toilet lid with type code "1E". It follows the same tap flow as the toilet
 * class, which is command 02 and then the activity with the bean under DEVICE_BEAN, and differs
 * only in icons, name string, code and target screen.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceToiletLidActivity

class Device_toilet_lid : Device(), TypeWifi {
    override fun getImg(): Int =
        R.drawable.device_toilet_lid
    override fun getImgCircle(): Int =
        R.drawable.device_toilet_lid_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_toilet_lid)
    }

    override fun getType(): String =
        "1E"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )
        val i = Intent(context, DeviceToiletLidActivity::class.java)
        i.putExtra("DEVICE_BEAN", ext)
        context.startActivity(i)
    }

}
