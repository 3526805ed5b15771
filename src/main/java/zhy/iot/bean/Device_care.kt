/*
 * Maps device type code "80" to the care device with the TypeMac and TypeGateway markers. It has a
 * normal icon and a separate larger circle icon. Unlike the other devices, a tap sends no detail
 * request and only opens DeviceCarePlayActivity with the bean under "DEVICE_BEAN".
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import app.iot.activity.DeviceCarePlayActivity
import zhy.iot.R

class Device_care : Device(),TypeMac,TypeGateway {
    override fun getName(context: Context): String {
        return context.getString(R.string.device_care)
    }

    override fun getType(): String {
        return "80"
    }

    override fun getImg(): Int {
        return R.drawable.device_care
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_care_big
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        val intent = Intent(context, DeviceCarePlayActivity::class.java)
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
