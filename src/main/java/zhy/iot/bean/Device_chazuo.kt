/*
 * Describes the device with type code "16", whose sub-image is picked by getSwitchSubType from a
 * given type string. Opening its detail sends sendCommand02 with the bean's fields and then starts
 * DeviceSwitchDetail2Activity, with no click report afterward.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chazuo : Device(),TypeSub,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chazuo)
    override fun getImg() = R.drawable.device_chazuo
    /**
     * The type argument is passed through unchanged, so the drawable returned depends only on
     * getSwitchSubType.
     */
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chazuo_circle
    override fun getType() = "16"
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
