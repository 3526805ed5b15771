/*
 * Describes the device with type code "5E39". It reuses the icons of the "39" device but is marked
 * TypeWifi. Its sub-image comes from getSwitchSubType, and opening its detail sends sendCommand02
 * and then starts DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chazuo_w_wifi : Device(), TypeWifi,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chazuo_w_wifi)
    override fun getImg() = R.drawable.device_chazuo_w
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chazuo_w_circle
    /**
     * This code is four characters long, where every other code shown here has two.
     */
    override fun getType() = "5E39"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceSwitchDetail2Activity.start(context, ext)
    }

}
