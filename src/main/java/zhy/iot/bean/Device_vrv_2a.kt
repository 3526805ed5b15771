/*
 * Describes a VRV gateway variant with type code "2A". Its tap repeats the prepare, list-screen
 * and click-report steps of the "57" gateway and adds one fixed command between preparing and
 * opening the screen.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceVrvListActivity

class Device_vrv_2a : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int =
        R.drawable.device_vrv_2a
    override fun getImgCircle(): Int =
        R.drawable.device_vrv_2a

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vrv_2a)
    }


    override fun getType(): String =
        "2A"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.prepareDevice(ext.macaddress, ext.type, ext.id)
        // Every field except the mac address and id is a literal, and the "2A" literal matches
        // this class's type code rather than being read from ext.type.
        SocketManager.sender.sendCmd(
            ext.macaddress,
            "00",
            "2A",
            "00",
            "00",
            "02",
            "0204",
            ext.id)
        DeviceVrvListActivity.start(context, ext)
        ext.id?.let { SocketManager.sender.sendClick(it) }
    }
}
