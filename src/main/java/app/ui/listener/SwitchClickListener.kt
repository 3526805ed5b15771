/*
 * Handles two on/off buttons, chosen by mode: the switch on a device row in the device list (0)
 * and the power button of the IR control screen (1). Constructor arguments go into untyped fields,
 * and onClick casts them back. Mode 0 ignores double clicks, plays a circular reveal on the row
 * icon, flips the switch and the device's kgstatus, then sends the change either as a JSON request
 * to the server or as a socket command. Mode 1 flips a shared Ref.BooleanRef, sends an AC command
 * whose last argument follows that state, and relabels the power button.
 */
package app.ui.listener

import listener.HolderAnimatorListener
import listener.RevealAnimatorListener
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.utils.DoubleClickChecker
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.IrControlConfigActivity
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.adapter.DeviceItemNewViewHolder
import zhy.iot.databinding.ActivityIrControlConfigBinding

class SwitchClickListener : View.OnClickListener {
    // 0: device switch in the device list, 1: power button of the IR control screen
    private val mode: Int
    private val source: Any
    /**
     * The field is typed as KeyEvent.Callback because it holds either an IrControlConfigActivity
     * or an ImageView, and both Activity and View implement that interface.
     */
    private val host: KeyEvent.Callback
    private val first: Any
    private val second: Any
    private val third: Any

    constructor(ref: Ref.BooleanRef, view: IrControlConfigActivity, ref1: Ref.IntRef, ref2: Ref.IntRef, ref3: Ref.IntRef) {
        mode = 1
        source = ref
        host = view
        first = ref1
        second = ref2
        third = ref3
    }

    /**
     * This is the device-row constructor. Its field order differs from its parameter order: the
     * card goes to second and the switch image goes to first.
     */
    constructor(item: CommandResult, imageView: ImageView, materialCardView: MaterialCardView, imageView2: ImageView, adapter: DeviceItemNewAdapter, deviceItemNewViewHolder: DeviceItemNewViewHolder) {
        mode = 0
        source = item
        host = imageView
        second = materialCardView
        first = imageView2
        third = deviceItemNewViewHolder
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val item = source as CommandResult
                val icon = host as ImageView
                val cardView = second as MaterialCardView
                val switchBtn = first as ImageView
                val holder = third as DeviceItemNewViewHolder
                val device = item.device
                // The check is given the device id. When it reports a double click, the whole
                // click is ignored: no animation, no state change and no request.
                if (!DoubleClickChecker.isDoubleClickByDefault(DoubleClickChecker.INSTANCE, device.id)) {
                    // The reveal is centred on the clicked view's midpoint in its parent's
                    // coordinates and grows from that view's width to the card's width. For
                    // example, with left 100 and right 200, the x centre is 150 and the start
                    // radius is 100.
                    val circularReveal =
                        ViewAnimationUtils.createCircularReveal(
                            icon,
                            (view.right + view.left) / 2,
                            (view.bottom + view.top) / 2,
                            (view.right - view.left).toFloat(),
                            (cardView.right - cardView.left).toFloat()
                        )
                    // Both listeners are built before the switch flips, so RevealAnimatorListener
                    // gets 1 when the switch was selected before this click and 0 when it was not.
                    circularReveal.addListener(RevealAnimatorListener(icon, holder, if (switchBtn.isSelected) 1 else 0))
                    circularReveal.addListener(HolderAnimatorListener(holder, 0))
                    circularReveal.start()
                    switchBtn.isSelected = !switchBtn.isSelected
                    val isSelect1 = switchBtn.isSelected
                    // "01" goes with the newly selected switch and "02" with the unselected one.
                    // The same state picks "1" or "0" and "F1" or "F2" below.
                    device.kgstatus = if (isSelect1) "01" else "02"
                    // Light groups of type 2B/2D are switched over the socket, everything else over the server
                    if (device.type != "2B" && device.type != "2D" || device.is_light_group != "1") {
                        // The body is a one-element JSON array, for example
                        // [{"deviceid":"42","attrs":{"switch":"1"}}] when switching on.
                        DeviceItemNewAdapter.sendControlRequest(
                            Gson().toJson(
                                arrayOf(
                                    mapOf(
                                        "deviceid" to device.id.toString(),
                                        "attrs" to mapOf("switch" to if (isSelect1) "1" else "0")
                                    )
                                )
                            )
                        )
                        // The return keeps a device already sent to the server from also getting
                        // the socket command.
                        return
                    }
                    // The last argument is a hex payload. Switching on gives
                    // "020101F1000000000000000001F2"; switching off gives the same with F2 in
                    // place of F1.
                    SocketManager.sender.sendCommand0E(
                        device.macaddress,
                        device.zj_type,
                        device.type,
                        device.subnum,
                        device.id,
                        StringBuilder("020101").append(if (isSelect1) "F1" else "F2").append("000000000000000001F2").toString()
                    )
                }
            }
            else -> {
                // Any mode other than 0 lands here, and the casts expect the first constructor's
                // types.
                val isOn = source as Ref.BooleanRef
                val activity = host as IrControlConfigActivity
                val ref1 = first as Ref.IntRef
                val ref2 = second as Ref.IntRef
                val ref3 = third as Ref.IntRef
                // While isOn is true, this click sends "0" as the last argument, shows the
                // it_turn_off string and clears isOn. The next click sends "1", shows it_turn_on
                // and sets isOn again.
                if (isOn.element) {
                    // The three IntRef values are read at click time and sent as decimal strings
                    // after a fixed "0".
                    activity.sendAcCommand(
                        "0", ref1.element.toString(), ref2.element.toString(), ref3.element.toString(), "0"
                    )
                    (activity.getBinding() as ActivityIrControlConfigBinding).powerButton.text = activity.getString(R.string.it_turn_off)
                    isOn.element = false
                } else {
                    activity.sendAcCommand(
                        "0", ref1.element.toString(), ref2.element.toString(), ref3.element.toString(), "1"
                    )
                    (activity.getBinding() as ActivityIrControlConfigBinding).powerButton.text = activity.getString(R.string.it_turn_on)
                    isOn.element = true
                }
            }
        }
    }
}
