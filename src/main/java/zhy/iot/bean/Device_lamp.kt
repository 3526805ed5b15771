/*
 * Describes the lamp device kind: its list and large icons, display name and type code. On a tap
 * it opens DeviceLampActivity for the tapped device.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceLampActivity

/**
 * 设备信息
 *
 */
class Device_lamp: Device(), TypeWifi{

    override fun getImg(): Int {
        return R.drawable.device_lamp
    }
    override fun getName(context: Context): String {
        return context.getString(R.string.device_lamp)
    }
    override fun getImgCircle(): Int {
        return R.drawable.device_lamp_big
    }

    override fun getType(): String {
        return "3C"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The sender is pointed at this lamp's mac, zj_type, type, subnum and id first. The
        // activity then receives the full bean under DEVICE_BEAN.
        SocketManager.sender.setCurrentDevice(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        val intent = Intent(context, DeviceLampActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
