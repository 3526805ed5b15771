/*
 * Describes a MAC-addressed air switch with type code "4B". Unlike the sub-devices, it sends no
 * socket command on a tap and only starts its detail activity with the bean attached.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import app.iot.activity.DeviceSwitchHongfaActivity

class Device_switch_hongfa : Device(), TypeMac {
    override fun getImg(): Int =
        R.drawable.device_air_switch
    override fun getImgCircle(): Int =
        R.drawable.device_air_switch_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_air_switch)
    }

    override fun getType(): String =
        "4B"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        val i = Intent(context, DeviceSwitchHongfaActivity::class.java)
        // putExtra accepts ext only because DeviceBean is Parcelable or Serializable, and the bean
        // travels under the key DEVICE_BEAN.
        i.putExtra("DEVICE_BEAN", ext)
        context.startActivity(i)
    }
}
