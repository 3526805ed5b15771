/*
 * Describes the curtain sub-device: a type code, separate list and circle icons, and a localized
 * name. Its sub-image comes from getCurtainSubType applied to the sub-type string. Clicking sends
 * a command for the device before opening the curtain screen.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceDreamCurtainActivity
import zhy.iot.R
import zhy.iot.SocketManager

class Device_dream_curtain: Device(),TypeSub,SubTypeCurtain,NetMoreSelect {
    override fun getType(): String {
        return "2F"
    }

    override fun getImg(): Int {
        return R.drawable.device_dream_curtain
    }

    override fun getSubImg(type: String): Int {
        return getCurtainSubType(type)
    }

    override fun getImgCircle(): Int {
        return R.drawable.iv_curtain_10
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_dream_curtain)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The command carries the bean's address, zj_type, type, subnum and id, and goes out
        // before the screen starts.
        SocketManager.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        val intent = Intent(context, DeviceDreamCurtainActivity::class.java)
        // The detail screen receives the whole bean under the DEVICE_BEAN extra key.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
