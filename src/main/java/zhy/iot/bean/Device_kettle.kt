/*
 * Describes the kettle device kind: its list and large icons, display name and type code. On a tap
 * it opens DeviceKettleActivity for the tapped device.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceKettleActivity

/**
 * 设备信息
 *
 */
class Device_kettle : Device(), TypeWifi {

    override fun getImg(): Int {
        return R.drawable.device_kettle
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_kettle)
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_kettle_big
    }

    override fun getType(): String {
        return "3E"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The sender gets this device's mac, zj_type, type, subnum and id before the screen
        // starts. The whole bean travels along as the DEVICE_BEAN extra.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        val intent = Intent(context, DeviceKettleActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
