package listener

import android.view.View
import app.iot.activity.LocalSceneRunActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.bean.DeviceBean

/**
 * Submit of the colour-temperature light's bottom sheet on the local scene run screen: brightness,
 * colour temperature and turn-on time (-1 for none) go into the device's local run string, and the
 * device joins the run list.
 */
class LightCwSubmitClickListener(
    private val turnOnTime: Ref.IntRef,
    private val device: DeviceBean,
    private val brightness: Ref.IntRef,
    private val colorTemperature: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalSceneRunActivity,
    sceneMode: String,
    private val adapter: BaseQuickAdapter<*, *>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        device.isSceneSelect = true
        device.kgstatus = "01"
        device.brightness = AppLinkUtils.toHexByteUpper(brightness.element)
        device.color_temp = AppLinkUtils.toHexByteUpper(colorTemperature.element)
        // With no turn-on time "EE" fills both the turn-on and the turn-off slot.
        device.turnon_time = if (turnOnTime.element == -1) "EE" else AppLinkUtils.toHexByteUpper(turnOnTime.element)
        device.turnoff_time = "EE"
        device.local_run = "00" + device.brightness + device.turnon_time + "EE" + device.color_temp
        dialog.dismiss()
        activity.onDeviceNoneSelected(device)
        adapter.notifyDataSetChanged()
    }
}
