/*
 * Describes the device with type code "67", which is built like the "03" device but has its own
 * name and icons. Its sub-image comes from getSwitchSubType. A tap sends sendCommand02 with five
 * bean fields, then starts DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chukong_t1 : Device(), TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chukong_t1)
    override fun getImg() = R.drawable.device_chukong_t1
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chukong_t1_circle
    override fun getType() = "67"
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
