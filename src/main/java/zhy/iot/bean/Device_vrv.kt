/*
 * Describes a MAC-addressed VRV gateway with type code "57". A tap calls prepareDevice with the
 * mac address, type and id instead of command 02, then opens the VRV list screen and reports the
 * click when an id exists.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceVrvListActivity

class Device_vrv : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int =
        R.drawable.device_vrv
    override fun getImgCircle(): Int =
        R.drawable.device_vrv

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vrv)
    }

    override fun getType(): String =
        "57"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.prepareDevice(ext.macaddress, ext.type, ext.id)

        DeviceVrvListActivity.start(context, ext)
        ext.id?.let { SocketManager.sender.sendClick(it) }
    }
}
