package app.iot.activity

import android.content.DialogInterface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.PickerBuilders
import com.warkiz.tickseekbar.TickSeekBar
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.NetClient
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

/**
 * The action list of one device in [NetSceneRunActivity]; [mode] is the device family whose list
 * was shown and `which` the tapped item. Open, close and reverse add a run step at once; the other
 * items open the sheet or picker that builds the step:
 * 0 lamp "3C" (lamp modes), 1 spotlight/strip "2B"/"2D", 2 dream curtain "2F" (position, blinds
 * angle), 3 light "08" (brightness), 4 light "6C"/"6E" (brightness and turn-on time), 5 CW lights
 * "60".."6F", 6 RGB "09", 7 "mk", 8 thermostat "46"/"66", 9 thermostat "2E", 10 VRV unit "5A",
 * 11 air purifier "70"/"73", 12 clothes rack "71". Items whose run code this screen does not hold
 * (brightness or colour temperature up/down, music and scene modes, the purifier's and the rack's
 * modes) take the device's run options from the cloud, as devices of other types do.
 */
class SceneClickListener(
    private val bean: DeviceBean,
    private val activity: NetSceneRunActivity,
    private val funcSign: String,
    private val adapter: BaseQuickAdapter<*, *>,
    private val flag: Boolean,
    private val mode: Int
) : DialogInterface.OnClickListener {

    constructor(activity: NetSceneRunActivity, bean: DeviceBean, funcSign: String, adapter: BaseQuickAdapter<*, *>, flag: Boolean, mode: Int) :
        this(bean, activity, funcSign, adapter, flag, mode)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> if (which < 3) switchStep(dialog, which) else showLampSheet()
            1 -> when (which) {
                0, 1, 2 -> switchStep(dialog, which)
                3 -> activity.showLightDialog(bean, funcSign, adapter, flag)
                4 -> activity.showRgbDialog(bean, funcSign, adapter, flag)
                else -> loadRunOptions()
            }
            2 -> if (which == 0) activity.showCurtainDialog(bean, funcSign, adapter, flag) else showBlindsSheet()
            3 -> if (which < 3) switchStep(dialog, which) else if (which == 3) showBrightnessSheet() else loadRunOptions()
            4 -> if (which < 3) switchStep(dialog, which) else if (which == 3) showBrightnessTimeSheet() else loadRunOptions()
            5 -> when (which) {
                // Only type "60" closes after a delay; the others close at once.
                1 -> if (bean.type == "60") activity.showLightCwCloseDialog(bean, funcSign, adapter, flag) else switchStep(dialog, which)
                0, 2 -> switchStep(dialog, which)
                3 -> activity.showLightDialog(bean, funcSign, adapter, flag)
                else -> loadRunOptions()
            }
            6 -> if (which < 3) switchStep(dialog, which) else if (which == 3) activity.showRgbDialog(bean, funcSign, adapter, flag) else loadRunOptions()
            8 -> if (which == 0) showClimatePicker(1) else switchStep(dialog, which)
            9 -> if (which == 0) showClimatePicker(3) else switchStep(dialog, which)
            10 -> if (which == 0) showClimatePicker(2) else switchStep(dialog, which)
            11 -> if (which < 2) switchStep(dialog, which) else loadRunOptions()
            12 -> when (which) {
                0, 1 -> {
                    // Raise and lower use the codes of the rack's scene conditions.
                    bean.isSceneSelect = true
                    bean.net_scene_run = NetRun(
                        code = if (which == 0) "01" else "02", oper_type = "01", deviceid = bean.id,
                        dev_type = bean.type, run_type = "22", dev_title = bean.title,
                        code_title = activity.getString(if (which == 0) R.string.clothes_gan_up else R.string.clothes_gan_down)
                    )
                    activity.addSelectedDevice(bean, adapter, flag)
                }
                else -> loadRunOptions()
            }
            // 7 ("mk") and any other family: open or close
            else -> switchStep(dialog, which)
        }
    }

    /** Open (0), close (1) or reverse (2), built as the plain switch list builds them. */
    private fun switchStep(dialog: DialogInterface, which: Int) {
        NetSceneRunDialogListener(bean, activity, funcSign, adapter, flag, 0).onClick(dialog, which)
    }

    /** Asks the cloud for the device's run options; the answer opens their list. */
    private fun loadRunOptions() {
        activity.setLoading(true)
        val params = CameraV2Helpers.createParams("type", "2").apply {
            putParam("dev_type", bean.type)
            putParam("deviceid", bean.id)
            putParam("userid", BaseApplication.userId)
        }
        autoDisposeSingle(NetClient.getInstance().retrofit.create(IotApiService::class.java).getDevCond(params.buildSignedParams()), activity)
            .subscribe(SceneCondObserver(activity, bean, funcSign, adapter, flag, 1))
    }

    /** The lamp's modes and side light, or a brightness in steps of five percent. */
    private fun showLampSheet() {
        val sheet = BottomSheetDialog(activity, R.style.bottomSheetEdit)
        sheet.setContentView(R.layout.dialog_net_scene_lamp)
        sheet.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(sheet, 18))
        val brightness = Ref.IntRef().apply { element = 10 }
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
        sheet.findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness_x, brightness.element * 5)
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(NetSceneLampBrightnessSeekListener(brightness, sheet, activity))
        sheet.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            NetSceneRunClickListener(bean, activity, brightness, sheet, funcSign, adapter, flag, 1)
        )
        // Reading, work and painting modes, then side light off, bright and dim (actions 4 to 9).
        listOf(R.id.tv_read, R.id.tv_work, R.id.tv_paint, R.id.tv_close, R.id.tv_light_1, R.id.tv_light_2).forEachIndexed { i, id ->
            sheet.findViewById<TextView>(id)?.setOnClickListener(NetSceneRunOptionClickListener(4 + i, adapter, sheet, funcSign, activity, bean, flag))
        }
        sheet.show()
    }

    /** The blinds' angle: turn left, reverse, pause, turn right, or an angle from the bar. */
    private fun showBlindsSheet() {
        val sheet = BottomSheetDialog(activity, R.style.bottomSheetEdit)
        val angle = Ref.IntRef()
        sheet.setContentView(R.layout.dialog_local_scene_curtain_run)
        sheet.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(sheet, 23))
        sheet.findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_dream_curtain_progress)
        sheet.findViewById<TextView>(R.id.tv_close)?.setText(R.string.turn_left)
        sheet.findViewById<TextView>(R.id.tv_open)?.setText(R.string.turn_right)
        listOf(R.id.tv_close, R.id.tv_reverse, R.id.tv_stop, R.id.tv_open).forEachIndexed { i, id ->
            sheet.findViewById<TextView>(id)?.setOnClickListener(NetSceneRunOptionClickListener(10 + i, adapter, sheet, funcSign, activity, bean, flag))
        }
        sheet.findViewById<TickSeekBar>(R.id.sb_curtain)?.setOnSeekChangeListener(BlindsAngleProgressListener(angle, sheet, activity))
        sheet.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            NetSceneRunClickListener(bean, activity, angle, sheet, funcSign, adapter, flag, 2)
        )
        sheet.show()
    }

    /** A brightness in percent, or close and open. */
    private fun showBrightnessSheet() {
        val sheet = BottomSheetDialog(activity, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef().apply { element = 50 }
        sheet.setContentView(R.layout.dialog_local_scene_light_run)
        sheet.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(sheet, 24))
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
        sheet.findViewById<TextView>(R.id.tv_progress)?.text = activity.getString(R.string.set_brightness_x, brightness.element)
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(NetSceneLightBrightnessSeekListener(brightness, sheet, activity))
        sheet.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(NetSceneRunOptionClickListener(0, adapter, sheet, funcSign, activity, bean, flag))
        sheet.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(NetSceneRunOptionClickListener(3, adapter, sheet, funcSign, activity, bean, flag))
        sheet.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            NetSceneRunClickListener(bean, activity, brightness, sheet, funcSign, adapter, flag, 3)
        )
        sheet.show()
    }

    /** A brightness with an optional turn-on time (-1 until a time button is tapped). */
    private fun showBrightnessTimeSheet() {
        val sheet = BottomSheetDialog(activity, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef().apply { element = 50 }
        val time = Ref.IntRef().apply { element = -1 }
        sheet.setContentView(R.layout.dialog_local_scene_light_one_run)
        sheet.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(sheet, 27))
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(brightness.element.toFloat())
        sheet.findViewById<TextView>(R.id.tv_light)?.text = activity.getString(R.string.set_brightness_x, brightness.element)
        sheet.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(NetSceneLightOneBrightnessSeekListener(brightness, sheet, activity))
        sheet.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(SceneTimeAdjustClickListener(time, sheet, activity, 0))
        sheet.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(SceneTimeAdjustClickListener(time, sheet, activity, 1))
        sheet.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            SceneRunClickListener(bean, time, activity, brightness, sheet, funcSign, adapter, flag)
        )
        sheet.show()
    }

    /**
     * Mode, temperature (16 to 30 degrees) and fan speed of an air conditioner, in the column order
     * each picker reads: 1 thermostat code, 2 and 3 "F1" codes.
     */
    private fun showClimatePicker(kind: Int) {
        val modes = arrayListOf<Any?>(
            activity.getString(R.string.ir_ac_mode_cool), activity.getString(R.string.ir_ac_mode_heat),
            activity.getString(R.string.ir_ac_mode_fan), activity.getString(R.string.ir_ac_mode_dehumidity),
            activity.getString(R.string.ir_ac_mode_auto)
        )
        val temperatures = ArrayList<Any?>((16..30).map { "$it°C" })
        val speeds = arrayListOf<Any?>(
            activity.getString(R.string.ir_ac_speed_1), activity.getString(R.string.ir_ac_speed_2),
            activity.getString(R.string.ir_ac_speed_3), activity.getString(R.string.ir_ac_speed_auto)
        )
        val listener = when (kind) {
            1 -> NetSceneOptionsListener(bean, activity, modes, temperatures, speeds, funcSign, adapter, flag, 1)
            2 -> NetSceneOptionsListener(bean, activity, modes, temperatures, speeds, funcSign, adapter, flag)
            // Mode and speed indexes both read their code from the same list: "00", "01", ...
            else -> SceneOptionListener(bean, ArrayList<Any?>((0 until modes.size).map { String.format("%02d", it) }), activity,
                modes, temperatures, speeds, funcSign, adapter, flag)
        }
        val picker = PickerBuilders.createOptionsPicker(activity, listener).build<Any?>()
        picker?.setNPicker(modes, temperatures, speeds)
        picker?.show()
    }
}
