/*
 * Describes a valve sub-device with type code "19". A tap sends command 02 with the bean's mac
 * address, host type, type, sub number and id, and then opens the valve activity carrying the
 * bean, without a click report.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceValveActivity

class Device_valve : Device(), TypeSub {
    override fun getImg(): Int =
        R.drawable.device_valve
    override fun getImgCircle(): Int =
        R.drawable.device_valve

    override fun getName(context: Context): String {
        return context.getString(R.string.device_valve)
    }

    override fun getType(): String =
        "19"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id
        )

        val intent = Intent(context, DeviceValveActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
