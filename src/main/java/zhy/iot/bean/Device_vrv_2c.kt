/*
 * Gives the 2C device kind its icons, localized name and type code, and defines what opening it
 * does: two socket commands, then the list screen, then a click report only when the bean has an
 * id.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceVrvListActivity
import zhy.iot.SocketManager

class Device_vrv_2c : Device(), TypeMac, TypeGateway {

    override fun getImg(): Int {
        return R.drawable.device_vrv_2a
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_vrv_2a
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vrv_2c)
    }

    override fun getType(): String {
        // onClickToDetail passes this same code to sendCmd.
        return "2C"
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        SocketManager.sender.selectDevice(ext.macaddress, ext.type, ext.id)
        SocketManager.sender.sendCmd(ext.macaddress, "00", "2C", "00", "00", "02", "0204", ext.id)
        DeviceVrvListActivity.start(context, ext)
        ext.id?.let { id ->
            SocketManager.sender.sendClick(id)
        }
    }
}
