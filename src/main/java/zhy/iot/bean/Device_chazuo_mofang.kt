/*
 * Describes the device with type code "3A", which is marked TypeWifi rather than TypeSub. Its
 * sub-images come from getSwitchSubType. Opening its detail calls sendCommand02 with the bean's
 * address, types, sub number and id, then starts DeviceSwitchDetail2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSwitchDetail2Activity

class Device_chazuo_mofang : Device(), TypeWifi,SubTypeSwitch,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_chazuo_mofang)
    override fun getImg() = R.drawable.device_chazuo_mofang
    override fun getSubImg(type: String) = getSwitchSubType(type)
    override fun getImgCircle() = R.drawable.device_chazuo_mofang_circle
    override fun getType() = "3A"
    /**
     * No click report follows here, unlike the power-reporting devices.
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
