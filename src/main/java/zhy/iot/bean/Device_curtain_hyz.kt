/*
 * Describes the TypeWifi device with type code "7E", which shares the list icon of the "72"
 * device. Its sub-image comes from getCurtainSubType, and a tap sends sendCommand02 before
 * launching DeviceCurtain2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCurtain2Activity

class Device_curtain_hyz : Device(), TypeWifi,SubTypeCurtain,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_curtain_hyz)
    override fun getImg() = R.drawable.device_curtain_wifi
    override fun getSubImg(type: String) = getCurtainSubType(type)
    /**
     * This circle icon is the same drawable used by every curtain device shown here.
     */
    override fun getImgCircle() = R.drawable.iv_curtain_10
    override fun getType() = "7E"
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sendCommand02(
            ext.macaddress,
            ext.zj_type,
            ext.type,
            ext.subnum,
            ext.id
        )
        DeviceCurtain2Activity.launch(context,ext)
    }

}
