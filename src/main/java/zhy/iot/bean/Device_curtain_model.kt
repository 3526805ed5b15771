/*
 * Describes the device with type code "05", a TypeSub curtain variant with its own list icon. Its
 * sub-images come from getCurtainSubType, and opening its detail runs sendCommand02 with five bean
 * fields, then DeviceCurtain2Activity.launch.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCurtain2Activity

class Device_curtain_model : Device() ,TypeSub,SubTypeCurtain,NetMoreSelect{
    override fun getName(context: Context): String = context.getString(R.string.device_curtain_model)
    override fun getImg() = R.drawable.device_curtain_model
    override fun getSubImg(type: String) = getCurtainSubType(type)
    override fun getImgCircle() = R.drawable.iv_curtain_10
    override fun getType() = "05"
    /**
     * The command is issued before the screen launches, and both receive the same unchanged bean.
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
