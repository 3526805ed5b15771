/*
 * Applies the value picked in a bottom sheet to a device for a local scene. It writes the device's
 * status fields and its local_run text, then closes the dialog, passes the device to
 * activity.onDeviceNoneSelected and refreshes the adapter. The mode chosen at construction picks
 * the encoding: 0 sets brightness, 1 sets turnoff_time, 2 sets jindu and any other value sets
 * temperature. The IntRef is read only at click time, so it holds whatever was last written to it.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class LocalSceneDeviceClickListener(
    private val device: DeviceBean,
    private val progress: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalSceneRunActivity,
    categoryCode: String?,
    private val adapter: BaseQuickAdapter<*, *>,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Picks mode 1. It differs from the next constructor only in the order of dialog and activity,
     * and that order is what selects the mode.
     */
    constructor(
        progress: Ref.IntRef,
        device: DeviceBean,
        dialog: BottomSheetDialog,
        activity: LocalSceneRunActivity,
        categoryCode: String?,
        adapter: BaseQuickAdapter<*, *>
    ) : this(
        device,
        progress,
        dialog,
        activity,
        categoryCode,
        adapter,
        1
    )

    /**
     * Picks mode 0, taking activity before dialog; modes 2 and above are reachable only through
     * the primary constructor.
     */
    constructor(
        progress: Ref.IntRef,
        device: DeviceBean,
        activity: LocalSceneRunActivity,
        dialog: BottomSheetDialog,
        categoryCode: String?,
        adapter: BaseQuickAdapter<*, *>
    ) : this(
        device,
        progress,
        dialog,
        activity,
        categoryCode,
        adapter,
        0
    )

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Brightness outside 5–100 only shows a toast and leaves the dialog open, so
                // nothing on the device changes.
                if (progress.element in 5..100) {
                    device.isSceneSelect = true
                    device.kgstatus = "01"
                    device.brightness = AppLinkUtils.toHexByteUpper(progress.element)
                    device.local_run = "00${device.brightness}000000"
                    dialog.dismiss()
                    activity.onDeviceNoneSelected(device)
                    adapter.notifyDataSetChanged()
                } else activity.showToastRes(R.string.p_set_brightness)
            }
            1 -> {
                // -1 is handled as its own case through applyLightSceneState. Any other value
                // becomes the hex turnoff_time, which is also placed into local_run between two
                // "EE" pieces.
                if (progress.element == -1) {
                    ActivityDialogHelper.applyLightSceneState(device, true, "02", "00", "0000000000")
                } else {
                    device.isSceneSelect = true
                    device.kgstatus = "02"
                    device.brightness = "00"
                    device.turnon_time = "EE"
                    device.turnoff_time = AppLinkUtils.toHexByteUpper(progress.element)
                    device.local_run = "0000EE" + AppLinkUtils.toHexByteUpper(progress.element) + "EE"
                }
                dialog.dismiss()
                activity.onDeviceNoneSelected(device)
                adapter.notifyDataSetChanged()
            }
            2 -> {
                device.isSceneSelect = true
                // The value is inverted: 0 and 100 use fixed strings, and 30 gives jindu =
                // toHexByteUpper(70), which is then placed inside local_run.
                when (progress.element) {
                    0 -> {
                        device.kgstatus = "02"
                        device.jindu = "64"
                        device.local_run = "0064000000"
                    }
                    100 -> {
                        device.kgstatus = "01"
                        device.jindu = "00"
                        device.local_run = "0000000000"
                    }
                    else -> {
                        device.kgstatus = "01"
                        device.jindu = AppLinkUtils.toHexByteUpper(100 - progress.element)
                        device.local_run = "00${device.jindu}000000"
                    }
                }
                dialog.dismiss()
                activity.onDeviceNoneSelected(device)
                adapter.notifyDataSetChanged()
            }
            else -> {
                ActivityDialogHelper.applyFanSceneState(device, true, "01", "00", "00")
                // The raw progress is written as hex to temperature and appended to the fixed
                // local_run prefix.
                device.temperature = AppLinkUtils.toHexByteUpper(progress.element)
                device.local_run = "04000000" + AppLinkUtils.toHexByteUpper(progress.element)
                dialog.dismiss()
                activity.onDeviceNoneSelected(device)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
