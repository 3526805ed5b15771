package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceNightLightActivity

class Device_night_light : Device(), TypeWifi {
    override fun getImg(): Int = R.drawable.device_night_light

    override fun getImgCircle(): Int {
        return R.drawable.device_night_light_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_night_light)
    }

    override fun getType(): String = "7A"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        val intent = Intent(context, DeviceNightLightActivity::class.java)
        // putExtra accepts ext only because DeviceBean fits one of its Serializable or Parcelable
        // overloads. The activity must read "DEVICE_BEAN" to get the bean back.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
