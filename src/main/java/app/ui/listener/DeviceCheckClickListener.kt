package app.ui.listener

import android.view.View
import android.widget.ImageView
import com.utils.DoubleClickChecker
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.toHexShortUpper

/**
 * The power switch on a device row of the group and mesh editors (kind 0 AddDeviceGroupAdapter,
 * 1 AddMeshAdapter, 2 DelDevicceGroupAdapter, 3 DelMeshAdapter) and of the VRV unit list (4):
 * a tap turns the device on when the switch shows off and off when it shows on, keeps kgstatus
 * ("01" on, "02" off) and shows the new state. Repeated taps on the same device are ignored, as
 * in the home list. A VRV unit (type "5A") gets its F2 payload: speed, mode and temperature when
 * it has them, else the fixed one.
 */
class DeviceCheckClickListener(
    private val device: DeviceBean?,
    private val switch: ImageView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bean = device ?: return
        if (DoubleClickChecker.isDoubleClickByDefault(bean.id)) return
        val on = !switch.isSelected
        bean.kgstatus = if (on) "01" else "02"
        switch.isSelected = on
        if (bean.type == "5A") {
            val payload = try {
                if (bean.speed.isNullOrBlank() || bean.model.isNullOrBlank()) null
                else "020101${bean.speed}${if (on) "61" else "60"}00${bean.model}" +
                        (bean.temperature?.takeIf { it.isNotEmpty() }?.let { toHexShortUpper(it.toInt() * 10) } ?: "00F0")
            } catch (e: NumberFormatException) {
                null
            }
            SocketManager.sender.sendCommandF2(
                bean.macaddress, bean.zj_type, bean.subnum,
                payload ?: if (on) "0201011061000200F0" else "0201011060000200F0"
            )
            return
        }
        SocketManager.sender.sendSwitchCommand(
            bean.macaddress, bean.zj_type, bean.type, bean.subnum, bean.fenlunum, bean.id, on
        )
    }
}
