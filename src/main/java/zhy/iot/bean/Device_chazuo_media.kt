/*
 * Describes the device with type code "17". It differs from the "16" device only in its name,
 * icons and code. Its sub-image comes from getSwitchSubType, and a tap calls sendCommand02 before
 * it opens DeviceSwitchDetail2Activity with the same bean.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chazuo_media : Device(),TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chazuo_media)
    override fun getImg() = R.drawable.device_chazuo_media
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chazuo_media_circle
    override fun getType() = "17"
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
