/*
 * Gives the 1A infrared sub-device kind its custom icon, the device_infrared_sub name and its type
 * code. Opening it only starts IrControlXiaoDuActivity with the bean under the IrBean extra; it
 * sends neither a command nor a click report.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import app.iot.activity.IrControlXiaoDuActivity

class Device_xiaodu_infrared_sub : Device(), TypeSub, SubTypeIR {

    override fun getImg(): Int {
        return R.drawable.irda_custom
    }

    override fun getImgCircle(): Int {
        return R.drawable.irda_custom
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_infrared_sub)
    }

    /**
     * Sub-item icons come from getIrSubType rather than from the switch mapping used by the Wi-Fi
     * switch kinds.
     */
    override fun getSubImg(type: String): Int {
        return getIrSubType(type)
    }

    override fun getType(): String {
        return "1A"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        val intent = Intent(context, IrControlXiaoDuActivity::class.java)
        intent.putExtra("IrBean", ext)
        context.startActivity(intent)
    }
}
