package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceVrvListActivity

class Device_vrv : Device(), TypeMac, TypeGateway {
    override val img: Int
        get() = R.drawable.device_vrv
    override val imgCircle: Int
        get() = R.drawable.device_vrv

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vrv)
    }

    override val type: String
        get() = "57"

    /**
     * Prepares the sender with mac, type and id rather than sending the sub-device command. The
     * click report is skipped when ext.id is null.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.prepareDevice(ext.macaddress, ext.type, ext.id)

        DeviceVrvListActivity.start(context, ext)
        ext.id?.let { SocketManager.sender.sendClick(it) }
    }
}
