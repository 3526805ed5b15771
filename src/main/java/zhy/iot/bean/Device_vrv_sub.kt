/*
 * Gives the 5A sub-device kind its icon, localized name and type code. Opening it starts the
 * control screen with the bean under the DEVICE_BEAN extra. It then sends sendCommand02 built from
 * the bean's address, zj_type, type and subnum, and reports the click only when an id exists.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import app.iot.activity.DeviceVrvControl3Activity
import zhy.iot.SocketManager

class Device_vrv_sub : Device(), TypeSub {

    override fun getImg(): Int {
        return R.drawable.device_vrv_sub
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_vrv_sub
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vrv_sub)
    }

    override fun getType(): String {
        return "5A"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        val intent = Intent(context, DeviceVrvControl3Activity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        ext.id?.let  {
            SocketManager.sender.sendClick(it)
        }
    }
}
