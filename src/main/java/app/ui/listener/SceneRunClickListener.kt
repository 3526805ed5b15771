/*
 * One click handler covers three jobs, picked by mode: turning a device row on (0) or off (1) in
 * the device list, and confirming the scene settings sheet (2). Each constructor stores its
 * arguments in the same untyped fields, and onClick casts them back to the types that constructor
 * took, so a field holds different things per mode. Modes 0 and 1 hand everything, plus the
 * clicked view, to DeviceItemNewAdapter. Mode 2 writes the chosen brightness, colour temperature
 * and turn-on time into a DeviceBean as hex strings, closes the sheet, passes the bean to the
 * activity and redraws the list.
 */
package app.ui.listener

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import app.iot.activity.LocalSceneRunActivity
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.adapter.DeviceItemNewViewHolder
import zhy.iot.bean.DeviceBean

class SceneRunClickListener : View.OnClickListener {
    // 0 and 1: clicks in the device list, 2: confirm button of the scene settings sheet
    private val mode: Int
    private val source: Any
    private val target: Any
    private val first: Any
    private val second: Any
    /**
     * The field is typed as KeyEvent.Callback because it holds either a BottomSheetDialog or a
     * MaterialCardView, and both Dialog and View implement that interface.
     */
    private val host: KeyEvent.Callback
    private val owner: Any
    private val adapter: BaseQuickAdapter<*, *>

    /**
     * This is the scene-sheet constructor. The three IntRefs are read at click time, not now, so
     * whatever values they hold when the button is pressed are the ones written.
     */
    constructor(
        ref1: Ref.IntRef,
        bean: DeviceBean,
        ref2: Ref.IntRef,
        ref3: Ref.IntRef,
        dialog: BottomSheetDialog,
        activity: LocalSceneRunActivity,
        title: String,
        adapter: BaseQuickAdapter<*, *>
    ) {
        mode = 2
        source = ref1
        target = bean
        first = ref2
        second = ref3
        host = dialog
        owner = activity
        this.adapter = adapter
    }

    /**
     * mode must be 0 or 1 here. Any other value reaches the scene branch of onClick, whose casts
     * expect the first constructor's argument types.
     */
    constructor(
        item: CommandResult,
        iconView: ImageView,
        cardView: MaterialCardView,
        switchView: ImageView,
        stateView: ImageView,
        holder: DeviceItemNewViewHolder,
        adapter: DeviceItemNewAdapter,
        mode: Int
    ) {
        this.mode = mode
        source = item
        target = iconView
        host = cardView
        first = switchView
        second = stateView
        owner = holder
        this.adapter = adapter
    }

    override fun onClick(view: View?) {
        when (mode) {
            // view!! throws if onClick is called with a null view. The clicked view is passed on
            // to the adapter's turnOn or turnOff.
            0 ->
                DeviceItemNewAdapter.turnOn(
                    source as CommandResult,
                    target as ImageView,
                    host as MaterialCardView,
                    first as ImageView,
                    second as ImageView,
                    owner as DeviceItemNewViewHolder,
                    adapter as DeviceItemNewAdapter,
                    view!!
                )

            1 ->
                DeviceItemNewAdapter.turnOff(
                    source as CommandResult,
                    target as ImageView,
                    host as MaterialCardView,
                    first as ImageView,
                    second as ImageView,
                    owner as DeviceItemNewViewHolder,
                    adapter as DeviceItemNewAdapter,
                    view!!
                )
            else -> {
                // These casts hold only for objects built by the first constructor.
                val ref1 = source as Ref.IntRef
                val bean = target as DeviceBean
                val brightnessRef = first as Ref.IntRef
                val colorTempRef = second as Ref.IntRef
                val dialog = host as BottomSheetDialog
                val activity = owner as LocalSceneRunActivity
                // -1 means no turn-on time was chosen
                if (ref1.element == -1) {
                    bean.isSceneSelect = true
                    bean.kgstatus = "01"
                    // Brightness and colour temperature go through AppLinkUtils.toHexByteUpper,
                    // and the same conversions are repeated inside local_run.
                    bean.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                    bean.color_temp = AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    bean.turnon_time = "EE"
                    bean.turnoff_time = "EE"
                    // local_run is laid out as "00", brightness, turn-on time, turn-off time,
                    // colour temperature. Here "EEEE" fills both time slots with "EE", matching
                    // turnon_time and turnoff_time above.
                    bean.local_run =
                        "00" + bean.brightness + "EEEE" + AppLinkUtils.toHexByteUpper(colorTempRef.element)
                } else {
                    bean.isSceneSelect = true
                    bean.kgstatus = "01"
                    bean.brightness = AppLinkUtils.toHexByteUpper(brightnessRef.element)
                    bean.color_temp = AppLinkUtils.toHexByteUpper(colorTempRef.element)
                    // Only this branch puts a real turn-on time into turnon_time and local_run.
                    // The turn-off slot is "EE" in both branches.
                    bean.turnon_time = AppLinkUtils.toHexByteUpper(ref1.element)
                    bean.turnoff_time = "EE"
                    bean.local_run =
                        "00" + bean.brightness + AppLinkUtils.toHexByteUpper(ref1.element) + "EE" + AppLinkUtils.toHexByteUpper(
                            colorTempRef.element
                        )
                }
                // The sheet is closed first, then the updated bean goes to the activity, then
                // notifyDataSetChanged redraws every row with the new isSceneSelect and values.
                dialog.dismiss()
                activity.onDeviceNoneSelected(bean)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
