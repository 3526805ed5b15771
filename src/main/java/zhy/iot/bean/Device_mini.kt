package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.MacSubDeviceActivity

class Device_mini : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int = R.drawable.device_mini

    override fun getImgCircle(): Int {
        return R.drawable.device_mini
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini)
    }

    override fun getType(): String = "12"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // The "12" literal repeats getType's value instead of reading it, so a change to one has
        // to be made to the other.
        SocketManager.sender.sendGatewayClick(ext.macaddress, "12", ext.id)
        val intent = Intent(context, MacSubDeviceActivity::class.java)
        // The bean travels under the key "DEVICE_BEAN", and the started activity gets it back only
        // by reading that exact key.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
