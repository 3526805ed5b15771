/*
 * Describes the device with type code "39", which shares its list and circle icons with the "5E39"
 * device. Its sub-images come from getSwitchSubType, and a tap calls sendCommand02 before starting
 * DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chazuo_w : Device(),TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chazuo_w)
    override fun getImg() = R.drawable.device_chazuo_w
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chazuo_w_circle
    override fun getType() = "39"
    /**
     * ext is forwarded unchanged to both calls, so the command and the screen act on the same
     * bean.
     */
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
