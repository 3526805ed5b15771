/*
 * Describes a powered sensor-style sub-device with the type code "30". Both icon getters return
 * the same drawable. A tap sends sendCommand02, opens DeviceSensorWithPowerActivity and, when the
 * bean has an id, also sends sendClick.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_ranqi:Device(), TypeSub, TypeWithPower,NotSupportLocalDingTong {
    override fun getImg(): Int {
        return R.drawable.device_ranqi
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_ranqi
    }

    override fun getType(): String {
        return "30"
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_ranqi)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSensorWithPowerActivity.start(context, ext)
        // When id is null, sendClick is skipped; sendCommand02 above still receives the id as it
        // is, null included.
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
