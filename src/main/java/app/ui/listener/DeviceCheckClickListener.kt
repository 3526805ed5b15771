package app.ui.listener

import android.view.View
import android.widget.ImageView
import com.utils.DoubleClickChecker
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean

/**
 * The power switch on a device row of the group and mesh editors (kind 0 AddDeviceGroupAdapter,
 * 1 AddMeshAdapter, 2 DelDevicceGroupAdapter, 3 DelMeshAdapter), so that a device can be tried
 * before it joins or leaves: a tap turns the device on when the switch shows off and off when it
 * shows on, keeps kgstatus ("01" on, "02" off) and shows the new state. Repeated taps on the same
 * device are ignored, as in the home list.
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
        SocketManager.sender.sendSwitchCommand(
            bean.macaddress, bean.zj_type, bean.type, bean.subnum, bean.fenlunum, bean.id, on
        )
    }
}
