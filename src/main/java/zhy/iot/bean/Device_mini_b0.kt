package zhy.iot.bean

import android.content.Context
import android.content.Intent
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.MacSubDeviceActivity

class Device_mini_b0 : Device(), TypeMac, TypeGateway {
    override fun getImg(): Int = R.drawable.device_mini_52

    override fun getImgCircle(): Int {
        return R.drawable.device_mini_52
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_mini_b0)
    }

    override fun getType(): String = "B0"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // "B0" here duplicates getType's value, and the two are not linked in code.
        SocketManager.sender.sendGatewayClick(ext.macaddress, "B0", ext.id)
        val intent = Intent(context, MacSubDeviceActivity::class.java)
        // The key "DEVICE_BEAN" is the only way the started activity finds the bean.
        intent.putExtra("DEVICE_BEAN", ext)
        context.startActivity(intent)
    }
}
