/*
 * Describes the device with type code "04", whose sub-image comes from getCurtainSubType and whose
 * circle icon is iv_curtain_10. Opening its detail calls sendCommand02 with the bean's fields and
 * then DeviceCurtain2Activity.launch with the same bean.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCurtain2Activity

class Device_curtain : Device(),TypeSub,SubTypeCurtain,NetMoreSelect {
    override fun getName(context: Context): String = context.getString(R.string.device_curtain)
    override fun getImg() = R.drawable.device_curtain
    override fun getSubImg(type: String) = getCurtainSubType(type)
    override fun getImgCircle() = R.drawable.iv_curtain_10
    override fun getType() = "04"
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
