/*
 * Describes the device with type code "71", which uses one drawable for both icons and has no
 * sub-image. A tap calls sendCommand02, then builds an explicit Intent for
 * DeviceClothesRackActivity and starts it.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceClothesRackActivity

class Device_clothes_rack : Device(), TypeWifi {
    override fun getName(context: Context): String = context.getString(R.string.device_clothes_rack)
    override fun getImg() = R.drawable.device_clothes_rack
    override fun getImgCircle() = R.drawable.device_clothes_rack
    override fun getType() = "71"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        val intent = Intent(context, DeviceClothesRackActivity::class.java)
        // putExtra accepts the bean only because DeviceBean is Serializable or Parcelable. The
        // receiving screen has to read the same "DEVICE_BEAN" key.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
