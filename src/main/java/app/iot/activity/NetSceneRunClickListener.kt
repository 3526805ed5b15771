/*
 * Builds the `NetRun` scene action for one device from the value picked in a bottom sheet and
 * stores it on the device. It then closes the sheet and passes the device to the activity's
 * `addSelectedDevice`. `mode` picks the kind of action: curtain open percentage, brightness step,
 * curtain turn angle, brightness percentage, or close with an optional delay. The picked value is
 * read from the shared `Ref.IntRef` when the click happens, not when the listener is built.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

class NetSceneRunClickListener(
    val device: DeviceBean,
    val activity: NetSceneRunActivity,
    val curtainValue: Ref.IntRef,
    val dialog: BottomSheetDialog,
    action: String,
    val adapter: BaseQuickAdapter<*, *>?,
    val isRssi: Boolean,
    val mode: Int
) : View.OnClickListener {

    /**
     * Takes `curtainValue` before `activity`, unlike the primary constructor, and always selects
     * mode 4, which falls to the close branch.
     */
    constructor(
        device: DeviceBean,
        curtainValue: Ref.IntRef,
        activity: NetSceneRunActivity,
        dialog: BottomSheetDialog,
        action: String,
        adapter: BaseQuickAdapter<*, *>?,
        isRssi: Boolean
    ) : this(device, activity, curtainValue, dialog, action, adapter, isRssi, 4)

    /**
     * Every branch sets `isSceneSelect`, replaces `net_scene_run`, dismisses the sheet and only
     * then calls `addSelectedDevice`.
     */
    override fun onClick(v: View?) {
        when (mode) {
            // Curtain open percentage
            0 -> {
                device.isSceneSelect = true
                // The value is inverted before hex conversion, so a 30% choice sends 70. The title
                // still shows 30.
                val run = NetRun(deviceid = device.id,
                    dev_title = device.title,
                    dev_type = device.type,
                    run_type = "22",
                    code_title = activity.getString(R.string.scene_open_curtain_x, curtainValue.element),
                    value = AppLinkUtils.toHexByteUpper(100 - curtainValue.element),
                    oper_type = "04",
                    code = "05"
                )
                // Type "2F" overrides the inversion and sends the picked percentage itself, so 30
                // sends 30.
                if (device.type == "2F") {
                    run.value = AppLinkUtils.toHexByteUpper(curtainValue.element)
                }
                device.net_scene_run = run
                // Only the ends get a dedicated command: 0 closes with code "02", and 100 opens
                // with code "01". Anything in between keeps code "05" and oper_type "04".
                when (curtainValue.element) {
                    0 -> {
                        device.net_scene_run?.code = "02"
                        device.net_scene_run?.code_title = activity.getString(R.string.close)
                        device.net_scene_run?.oper_type = "01"
                    }

                    100 -> {
                        device.net_scene_run?.code = "01"
                        device.net_scene_run?.code_title = activity.getString(R.string.open)
                        device.net_scene_run?.oper_type = "01"
                    }
                }
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isRssi)
            }

            // Brightness in steps of five percent
            1 -> {
                device.isSceneSelect = true
                // The title multiplies by five while `value` sends the raw step, so step 12 reads
                // as 60 but sends 12.
                val run = NetRun(
                    deviceid = device.id,
                    dev_title = device.title,
                    dev_type = device.type,
                    run_type = "22",
                    code_title = activity.getString(R.string.scene_open_brightness_x, curtainValue.element * 5),
                    value = AppLinkUtils.toHexByteUpper(curtainValue.element),
                    oper_type = "05",
                    code = "03"
                )
                device.net_scene_run = run
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isRssi)
            }

            // Curtain turn angle
            2 -> {
                device.isSceneSelect = true
                // The default code is "TS" with oper_type "05". Only the ends replace it below.
                val run = NetRun(deviceid = device.id,
                    dev_title = device.title,
                    dev_type = device.type,
                    run_type = "22",
                    code_title = activity.getString(R.string.scene_turn_curtain_x, curtainValue.element),
                    value = AppLinkUtils.toHexByteUpper(curtainValue.element),
                    oper_type = "05",
                    code = "TS"
                )
                device.net_scene_run = run
                // At 0 the run becomes code "02" (turn left) and at 100 code "01" (turn right),
                // both with oper_type "TS".
                when (curtainValue.element) {
                    0 -> {
                        device.net_scene_run?.code = "02"
                        device.net_scene_run?.code_title = activity.getString(R.string.turn_left)
                        device.net_scene_run?.oper_type = "TS"
                    }

                    100 -> {
                        device.net_scene_run?.code = "01"
                        device.net_scene_run?.code_title = activity.getString(R.string.turn_right)
                        device.net_scene_run?.oper_type = "TS"
                    }
                }
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isRssi)
            }

            // Brightness percentage
            3 -> {
                device.isSceneSelect = true
                // Unlike mode 1, the title and the value both use the picked number as it is.
                val run = NetRun(
                    deviceid = device.id,
                    dev_title = device.title,
                    dev_type = device.type,
                    run_type = "22",
                    code_title = activity.getString(R.string.scene_open_brightness_x, curtainValue.element),
                    value = AppLinkUtils.toHexByteUpper(curtainValue.element),
                    oper_type = "05",
                    code = "03"
                )
                device.net_scene_run = run
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isRssi)
            }

            // Close, either right away (-1) or after a delay in seconds
            else -> {
                device.isSceneSelect = true
                val run: NetRun
                // -1 means a plain close with code "01" and no value. Any other number becomes a
                // timed close with code "10".
                when (curtainValue.element) {
                    -1 -> {
                        run = NetRun(
                            deviceid = device.id,
                            dev_title = device.title,
                            dev_type = device.type,
                            run_type = "22",
                            code_title = activity.getString(R.string.close),
                            oper_type = "02",
                            code = "01"
                        )
                    }

                    else -> {
                        // 0 is titled as immediate, and a positive number as that many seconds.
                        // For 5, the value is "EE_EE_" followed by the hex of 5.
                        val value = if (curtainValue.element > 0) {
                            activity.getString(R.string.sec_x, curtainValue.element.toString())
                        } else {
                            activity.getString(R.string.light_open_immediately)
                        }
                        run = NetRun(
                            deviceid = device.id,
                            dev_title = device.title,
                            dev_type = device.type,
                            run_type = "22",
                            code_title = activity.getString(R.string.scene_close_x, value),
                            value = "EE_EE_" + AppLinkUtils.toHexByteUpper(curtainValue.element),
                            oper_type = "02",
                            code = "10"
                        )
                    }
                }
                device.net_scene_run = run
                dialog.dismiss()
                activity.addSelectedDevice(device, adapter, isRssi)
            }
        }
    }
}
