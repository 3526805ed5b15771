/*
 * Handles the confirm button of a light's brightness, colour-temperature and delay sheet, shared
 * by two scene screens. The public constructors fix mode 0 for LocalCondSceneRunActivity and mode
 * 1 for NetSceneRunActivity, and onClick casts activity back to that type. Both modes read the
 * Ref.IntRef holders at click time, mark the device selected, write the result onto the
 * DeviceBean, dismiss the dialog and pass the device to addSelectedDevice. Mode 0 builds a local
 * hex run string; mode 1 builds a NetRun.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

class SceneRunLightSubmitClickListener private constructor(
    private val mode: Int,
    private val secRef: Ref.IntRef,
    private val device: DeviceBean,
    private val brightnessRef: Ref.IntRef,
    private val colorTempRef: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: BaseBindingActivity<*>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val flag: Boolean
) :
    View.OnClickListener {

    /**
     * The two constructors take their parameters in a different order, and the activity type alone
     * decides the mode.
     */
    constructor(
        secRef: Ref.IntRef,
        device: DeviceBean,
        brightnessRef: Ref.IntRef,
        colorTempRef: Ref.IntRef,
        dialog: BottomSheetDialog,
        activity: LocalCondSceneRunActivity,
        s: String, adapter: BaseQuickAdapter<*, *>,
        flag: Boolean
    ) : this(0, secRef, device, brightnessRef, colorTempRef, dialog, activity, adapter, flag)

    constructor(
        device: DeviceBean,
        secRef: Ref.IntRef,
        activity: NetSceneRunActivity,
        brightnessRef: Ref.IntRef,
        colorTempRef: Ref.IntRef,
        dialog: BottomSheetDialog,
        s: String, adapter: BaseQuickAdapter<*, *>,
        flag: Boolean
    ) : this(1, secRef, device, brightnessRef, colorTempRef, dialog, activity, adapter, flag)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = activity as LocalCondSceneRunActivity
                // -1 means no turn-on delay was chosen
                if (secRef.element == -1) {
                    device.isSceneSelect = true
                    device.kgstatus = "01"
                    device.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                    device.color_temp = AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    device.turnon_time = "EE"
                    device.turnoff_time = "EE"
                    // local_run joins 00, the brightness byte, EE in the turn-on slot, EE in the
                    // turn-off slot, then the colour temperature byte.
                    device.local_run = (
                        "00"
                                + device.brightness
                                + "EEEE"
                                + AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    )
                } else {
                    device.isSceneSelect = true
                    device.kgstatus = "01"
                    device.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                    device.color_temp = AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    device.turnon_time = AppLinkUtils.toHexByteUpper(secRef.element)
                    device.turnoff_time = "EE"
                    // This uses the same layout as the no-delay string, except that the turn-on
                    // slot holds the delay byte; the turn-off slot stays EE.
                    device.local_run = (
                        "00"
                                + device.brightness
                                + AppLinkUtils.toHexByteUpper(secRef.element)
                                + "EE"
                                + AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    )
                }
                // The dialog is dismissed first; addSelectedDevice then gets the updated device
                // along with the adapter and flag the caller passed in.
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, flag)
            }
            else -> {
                val activity = activity as NetSceneRunActivity
                device.isSceneSelect = true
                val element = secRef.element
                val run: NetRun
                if (element == -1) {
                    val id = device.id
                    val title = device.title
                    val type = device.type
                    val desc = activity.getString(
                        R.string.scene_open_brightness_color_temp_x,
                        brightnessRef.element, colorTempRef.element
                    )
                    // value is brightness, colour temperature and EE joined with underscores. The
                    // delay branch below puts the delay byte where EE is here.
                    val value = AppLinkUtils.toHexByteUpper(brightnessRef.element) + "_" +
                            AppLinkUtils.toHexByteUpper(colorTempRef.element) + "_EE"
                    // Both branches build NetRun with the same fixed fields 01, 10 and 22; only
                    // value and desc differ.
                    run = NetRun(
                        null, null, "01", "10", id, null, type, "22", value, null, title, desc, null,
                        null, null
                    )
                } else {
                    // A positive delay, for example 5, is shown through sec_x as "5". Zero, or any
                    // other value not above zero, shows the immediate-open text instead.
                    val delayText: String = if (element > 0) {
                        activity.getString(R.string.sec_x, element.toString())
                    } else {
                        activity.getString(R.string.light_open_immediately)
                    }
                    val id = device.id
                    val title = device.title
                    val type = device.type
                    val desc = activity.getString(
                        R.string.scene_open_x_brightness_color_temp_x, delayText,
                        brightnessRef.element, colorTempRef.element
                    )
                    val value = AppLinkUtils.toHexByteUpper(brightnessRef.element) + "_" +
                            AppLinkUtils.toHexByteUpper(colorTempRef.element) + "_" +
                            AppLinkUtils.toHexByteUpper(secRef.element)
                    run = NetRun(
                        null, null, "01", "10", id, null, type, "22", value, null, title, desc, null,
                        null, null
                    )
                }
                // The run is stored on the device itself, so addSelectedDevice receives it with
                // the device.
                device.net_scene_run = run
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, flag)
            }
        }
    }
}
