package listener

import android.view.View
import app.iot.activity.LocalSceneRunActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * Submit of a light's bottom sheet on the local scene run screen: it writes the chosen state into
 * the device's local run string and adds the device to the run list. Mode 2: a dimmable light,
 * brightness in [brightnessRef] and turn-on time in [valueRef] (-1 for none). Mode 3: an RGB
 * light, colour in [valueRef] and brightness in [brightnessRef].
 */
class SceneLightSubmitListener private constructor(
    private val valueRef: Any,
    private val device: DeviceBean,
    private val brightnessRef: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalSceneRunActivity,
    private val adapter: BaseQuickAdapter<*, *>,
    private val mode: Int
) : View.OnClickListener {

    constructor(
        turnOnTime: Ref.IntRef, device: DeviceBean, brightness: Ref.IntRef, dialog: BottomSheetDialog,
        activity: LocalSceneRunActivity, sceneMode: String, adapter: BaseQuickAdapter<*, *>, mode: Int
    ) : this(turnOnTime, device, brightness, dialog, activity, adapter, mode)

    constructor(
        color: Ref.ObjectRef<String>, activity: LocalSceneRunActivity, device: DeviceBean, brightness: Ref.IntRef,
        dialog: BottomSheetDialog, sceneMode: String, adapter: BaseQuickAdapter<*, *>, mode: Int
    ) : this(color, device, brightness, dialog, activity, adapter, mode)

    override fun onClick(v: View?) {
        if (mode == 3) {
            @Suppress("UNCHECKED_CAST")
            val color = (valueRef as Ref.ObjectRef<String>).element
            // "000000" counts as no colour chosen: the sheet stays open.
            if (color == null || color == "000000") {
                activity.showToastRes(R.string.p_select_color)
                return
            }
            device.isSceneSelect = true
            device.color = color
            device.kgstatus = "01"
            device.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
            device.local_run = "00" + device.brightness + color
        } else {
            val turnOnTime = (valueRef as Ref.IntRef).element
            device.isSceneSelect = true
            device.kgstatus = "01"
            device.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
            device.color_temp = AppLinkUtils.toHexByteUpper(0)
            // With no turn-on time "EE" fills both the turn-on and the turn-off slot.
            device.turnon_time = if (turnOnTime == -1) "EE" else AppLinkUtils.toHexByteUpper(turnOnTime)
            device.turnoff_time = "EE"
            device.local_run = "00" + device.brightness + device.turnon_time + "EE" + AppLinkUtils.toHexByteUpper(0)
        }
        dialog.dismiss()
        activity.onDeviceNoneSelected(device)
        adapter.notifyDataSetChanged()
    }
}
