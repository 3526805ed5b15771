/*
 * Describes a powered sub-device with the type code "11" that uses one drawable for both icons. A
 * tap sends sendCommand02, opens DeviceSensorWithPowerActivity and, when the bean has an id,
 * reports the tap through sendClick.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSensorWithPowerActivity

class Device_sanheyi:Device(), TypeSub, TypeWithPower{
    override fun getImg(): Int {
        return R.drawable.device_sanheyi
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_sanheyi
    }

    override fun getType(): String {
        return "11"
    }
    override fun getName(context: Context):String {
        return context.getString(R.string.device_sanheyi)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {

        SocketManager.sender.sendCommand02(ext.macaddress, ext.zj_type, ext.type, ext.subnum, ext.id)
        DeviceSensorWithPowerActivity.start(context, ext)
        // sendClick needs a non-null id, so it is skipped when id is null; the screen still opens
        // in that case.
        ext.id?.let {
            SocketManager.sender.sendClick(it)
        }
    }
}
