/*
 * Confirms a light's scene action chosen in a bottom-sheet dialog. Each of the three constructors
 * fixes the mode and decides which refs hold colour, brightness or turn-on time. onClick reads
 * those refs, writes the resulting run data onto the device, dismisses the dialog and passes the
 * device to the activity's addSelectedDevice. Modes 0 and 1 build a local run string; mode 2 and
 * the fallback build a NetRun for net scenes. The refs are read at click time, so changes made in
 * the dialog after construction are used.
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

class SceneRunClickListener : View.OnClickListener {
    val dialog: BottomSheetDialog
    /**
     * Held as Any. onClick casts it to the activity type its mode needs, so a mismatched activity
     * fails with a cast exception on click.
     */
    val activity: Any
    val adapter: BaseQuickAdapter<*, *>
    /**
     * Either a string ref (colour) or an int ref (brightness), depending on mode; onClick casts it
     * accordingly.
     */
    val ref: Any
    val brightnessRef: Ref.IntRef
    val device: DeviceBean
    val isSelecting: Boolean
    /**
     * Values 0, 1 and 2 pick their own branches; every other value, including 3, runs the net
     * colour branch.
     */
    val mode: Int

    /**
     * Mode 0 (local scene) or 3 (net scene): color held in [ref], brightness in [brightnessRef]
     */
    constructor(ref: Ref.ObjectRef<String>, activity: BaseBindingActivity<*>, device: DeviceBean, brightnessRef: Ref.IntRef, dialog: BottomSheetDialog, text: String, adapter: BaseQuickAdapter<*, *>, isSelecting: Boolean, mode: Int) {
        this.mode = mode
        this.ref = ref
        this.activity = activity
        this.device = device
        this.brightnessRef = brightnessRef
        this.dialog = dialog
        this.adapter = adapter
        this.isSelecting = isSelecting
    }

    /**
     * Mode 1 (local scene): brightness held in [ref], turn-on time in [brightnessRef] (-1 for none)
     */
    constructor(brightnessRef: Ref.IntRef, device: DeviceBean, ref: Ref.IntRef, dialog: BottomSheetDialog, activity: LocalCondSceneRunActivity, text: String, adapter: BaseQuickAdapter<*, *>, isSelecting: Boolean) {
        this.mode = 1
        this.brightnessRef = brightnessRef
        this.device = device
        this.ref = ref
        this.dialog = dialog
        this.activity = activity
        this.adapter = adapter
        this.isSelecting = isSelecting
    }

    /**
     * Mode 2 (net scene): brightness held in [ref], turn-on time in [brightnessRef] (-1 for none)
     */
    constructor(device: DeviceBean, brightnessRef: Ref.IntRef, activity: NetSceneRunActivity, ref: Ref.IntRef, dialog: BottomSheetDialog, text: String, adapter: BaseQuickAdapter<*, *>, isSelecting: Boolean) {
        this.mode = 2
        this.device = device
        this.brightnessRef = brightnessRef
        this.activity = activity
        this.ref = ref
        this.dialog = dialog
        this.adapter = adapter
        this.isSelecting = isSelecting
    }

    /**
     * Each branch changes the shared device object in place before handing it to the activity.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val ref = ref as Ref.ObjectRef<String>
                val activity = activity as LocalCondSceneRunActivity
                // While the colour is still "000000", the click is rejected with a toast and the
                // dialog stays open.
                if (ref.element == "000000") {
                    activity.showToastRes(R.string.p_select_color)
                    return
                }
                device.isSceneSelect = true
                device.color = ref.element
                device.kgstatus = "01"
                device.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                // The run string is "00", then the brightness text, then the colour text.
                device.local_run = "00" + device.brightness + device.color
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isSelecting)
            }
            1 -> {
                val ref = ref as Ref.IntRef
                val activity = activity as LocalCondSceneRunActivity
                // A value of -1 means no turn-on time was chosen. Both branches set the same state
                // except for the turn-on segment.
                if (brightnessRef.element == -1) {
                    device.isSceneSelect = true
                    device.kgstatus = "01"
                    device.brightness = AppLinkUtils.toHexByteUpper(ref.element)
                    device.color_temp = AppLinkUtils.toHexByteUpper(0)
                    device.turnon_time = "EE"
                    device.turnoff_time = "EE"
                    // Layout is "00", the brightness, "EE" for turn-on and "EE" for turn-off, then
                    // the colour temperature text for 0.
                    device.local_run = "00" + device.brightness + "EEEE" + AppLinkUtils.toHexByteUpper(0)
                } else {
                    device.isSceneSelect = true
                    device.kgstatus = "01"
                    device.brightness = AppLinkUtils.toHexByteUpper(ref.element)
                    device.color_temp = AppLinkUtils.toHexByteUpper(0)
                    device.turnon_time = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                    device.turnoff_time = "EE"
                    // Same layout, with the chosen turn-on time in place of the first "EE".
                    device.local_run = ("00" + device.brightness + AppLinkUtils.toHexByteUpper(brightnessRef.element)) + "EE" + AppLinkUtils.toHexByteUpper(0)
                }
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isSelecting)
            }
            2 -> {
                val ref = ref as Ref.IntRef
                val activity = activity as NetSceneRunActivity
                device.isSceneSelect = true
                val element = brightnessRef.element
                // The value is the brightness text, then "_00_", then either "EE" (no time chosen)
                // or the turn-on time text.
                device.net_scene_run = if (element == -1) {
                    NetRun(oper_type = "01", code = "10",
                            deviceid = device.id, dev_type = device.type, run_type = "22",
                            value = AppLinkUtils.toHexByteUpper(ref.element) + "_00_EE",
                            dev_title = device.title,
                            code_title = activity.getString(R.string.scene_open_brightness_x, ref.element)
                    )
                } else {
                    val time: String
                    // A positive time appears as seconds in the title. Zero, or any other value
                    // that is not -1, shows the open-immediately text.
                    if (element > 0) {
                        time = activity.getString(R.string.sec_x, element.toString())
                    } else {
                        time = activity.getString(R.string.light_open_immediately)
                    }
                    NetRun(oper_type = "01", code = "10",
                            deviceid = device.id, dev_type = device.type, run_type = "22",
                            value = AppLinkUtils.toHexByteUpper(ref.element) + "_00_" + AppLinkUtils.toHexByteUpper(brightnessRef.element),
                            dev_title = device.title,
                            code_title = activity.getString(R.string.scene_open_x_brightness_x, time, ref.element)
                    )
                }
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isSelecting)
            }
            else -> {
                val ref = ref as Ref.ObjectRef<String>
                val activity = activity as NetSceneRunActivity
                // Same colour guard as mode 0.
                if (ref.element == "000000") {
                    activity.showToastRes(R.string.p_select_color)
                    return
                }
                device.isSceneSelect = true
                // The value is the brightness text, an underscore, then the colour string. The
                // title shows the raw brightness number and the colour.
                device.net_scene_run = NetRun(oper_type = "12", code = "04",
                        deviceid = device.id, dev_type = device.type, run_type = "22",
                        value = AppLinkUtils.toHexByteUpper(brightnessRef.element) + "_" + ref.element,
                        dev_title = device.title,
                        code_title = activity.getString(R.string.scene_open_brightness_color_x, brightnessRef.element, ref.element)
                )
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isSelecting)
            }
        }
    }
}
