/*
 * Describes the device with type code "03", whose sub-image is chosen by getSwitchSubType. Tapping
 * it passes the bean's macaddress, zj_type, type, subnum and id to sendCommand02, in that order,
 * and then opens DeviceSwitchDetail2Activity for the bean.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chukong : Device(), TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chukong)
    override fun getImg() = R.drawable.device_chukong
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chukong_circle
    override fun getType() = "03"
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
