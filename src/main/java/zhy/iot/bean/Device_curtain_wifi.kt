/*
 * Describes the TypeWifi curtain device with type code "72". Its sub-image comes from
 * getCurtainSubType, and a tap calls sendCommand02 with the bean's address, types, sub number and
 * id, then launches DeviceCurtain2Activity.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCurtain2Activity

class Device_curtain_wifi : Device(),TypeWifi,SubTypeCurtain ,NetMoreSelect{
    override fun getName(context: Context): String = context.getString(R.string.device_curtain_wifi)
    override fun getImg() = R.drawable.device_curtain_wifi
    override fun getSubImg(type: String) = getCurtainSubType(type)
    override fun getImgCircle() = R.drawable.iv_curtain_10
    override fun getType() = "72"
    /**
     * Unlike the power-reporting devices, no sendClick follows the launch.
     */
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
