/*
 * Turns the confirm tap of a scene-condition bottom sheet into a condition stored on one
 * DeviceBean. onClick picks a branch by actionType and reads element from the Ref held in value at
 * tap time, not at construction. It then writes device fields such as kgstatus, jindu, brightness,
 * color_temp or temperature, builds local_cond from them, closes dialog and passes the device with
 * adapter, needRefresh and needNotify to addSelectedDevice. A branch that rejects a value only
 * shows a toast, so the dialog stays open and nothing is added. The same device instance is edited
 * in place, so a later tap overwrites fields set by an earlier one.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * 具体动作：在各 action case 中，从 [value] 读取 Ref 数据（温度类 case 先调用 [ActivityDialogHelper.applyFanSceneState]），
 *          写入 [DeviceBean.local_cond]，关闭 [dialog]，并通过
 *          [LocalCondSceneCondActivity.addSelectedDevice] 将设备加入已选列表。
 */
class ConditionOptionClickListener(
    private val value: Serializable,
    private val activity: LocalCondSceneCondActivity,
    private val device: DeviceBean,
    private val dialog: BottomSheetDialog,
    label: String?, // 调用方传入，监听器不使用
    private val adapter: BaseQuickAdapter<*, *>?,
    private val needRefresh: Boolean,
    private val needNotify: Boolean,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * Fixes actionType at 4, so a listener built this way always runs branch 4. value must be a
     * Ref.IntRef, which the primary constructor accepts as Serializable.
     */
    constructor(
        value: Ref.IntRef,
        device: DeviceBean,
        dialog: BottomSheetDialog,
        activity: LocalCondSceneCondActivity,
        label: String?,
        adapter: BaseQuickAdapter<*, *>?,
        needRefresh: Boolean,
        needNotify: Boolean
    ) : this(value, activity, device, dialog, label, adapter, needRefresh, needNotify, 4)

    /**
     * Matches the primary constructor, but device and value swap places in the parameter list and
     * value is narrowed to Ref.IntRef. An actionType outside 0..17 reaches the else branch, whose
     * cast to Ref.ObjectRef throws ClassCastException on the IntRef passed here.
     */
    constructor(
        device: DeviceBean,
        value: Ref.IntRef,
        dialog: BottomSheetDialog,
        activity: LocalCondSceneCondActivity,
        label: String?,
        adapter: BaseQuickAdapter<*, *>?,
        needRefresh: Boolean,
        needNotify: Boolean,
        actionType: Int
    ) : this(value, activity, device, dialog, label, adapter, needRefresh, needNotify, actionType)

    /**
     * Every branch casts value first, so a Ref of the wrong kind throws before any field changes.
     * Branches 0 to 17 need Ref.IntRef, and the else branch needs a Ref.ObjectRef holding a
     * String. On every accepted path the dialog is dismissed before addSelectedDevice is called.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> { // 风扇调温（低于）中 点击确认
                // Cases 0 to 2 run the same steps and differ only in the fixed prefix of
                // local_cond.
                val temp = value as Ref.IntRef
                device.also {
                    // applyFanSceneState runs first, so the temperature and local_cond written
                    // after it are the values kept, whatever it set.
                    ActivityDialogHelper.applyFanSceneState(it, true, "01", "00", "00")
                    it.temperature = AppLinkUtils.toHexByteUpper(temp.element)
                    // There is no range check, so any element is encoded, and the toHexByteUpper
                    // output follows the fixed eight characters.
                    it.local_cond = "F5000000${AppLinkUtils.toHexByteUpper(temp.element)}"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            1 -> { // 风扇调温（高于）中 点击确认
                val temp = value as Ref.IntRef
                device.also {
                    ActivityDialogHelper.applyFanSceneState(it, true, "01", "00", "00")
                    it.temperature = AppLinkUtils.toHexByteUpper(temp.element)
                    it.local_cond = "F4000000${AppLinkUtils.toHexByteUpper(temp.element)}"

                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            2 -> { // 风扇调温（等于）中 点击确认
                val temp = value as Ref.IntRef
                device.also {
                    ActivityDialogHelper.applyFanSceneState(it, true, "01", "00", "00")
                    it.temperature = AppLinkUtils.toHexByteUpper(temp.element)
                    it.local_cond = "F6000000${AppLinkUtils.toHexByteUpper(temp.element)}"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            3 -> { // 风机风速调整（低于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // Zero is rejected with a toast, and the dialog stays open.
                if (seekValue.element == 0) {
                    activity.showToast(activity.getString(R.string.condition_not_established))
                } else {
                    // jindu stores the slider inverted: a slider value of 30 is passed to
                    // toHexByteUpper as 70, and 99 as 1.
                    val hex = AppLinkUtils.toHexByteUpper(100 - seekValue.element)
                    device.also {
                        it.isSceneSelect = true
                        it.kgstatus = "01" // 开
                        it.jindu = hex
                        // local_cond embeds jindu, so jindu must be assigned before this line.
                        it.local_cond = "F2${it.jindu}000000"
                        dialog.dismiss()
                        activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                    }
                }
            }
            4 -> { // 风机风速调整（高于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // 0 and 100 bypass the inverted formula. Both give the same local_cond and differ
                // only in kgstatus and jindu.
                when (seekValue.element) {
                    0 -> {
                        device.also {
                            it.isSceneSelect = true
                            // This is the only place in this listener that writes kgstatus "02"
                            // directly.
                            it.kgstatus = "02"
                            it.jindu = "64"
                            it.local_cond = "0700000000"
                            dialog.dismiss()
                            activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                        }
                    }
                    100 -> {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.jindu = "00"
                            it.local_cond = "0700000000"
                            dialog.dismiss()
                            activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                        }
                    }
                    else -> {
                        // Between the two ends the slider is inverted as in case 3: for example,
                        // 25 becomes toHexByteUpper(75), placed after F1.
                        val hex = AppLinkUtils.toHexByteUpper(100 - seekValue.element)
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.jindu = hex
                            it.local_cond = "F1${it.jindu}000000"
                            dialog.dismiss()
                            activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                        }
                    }
                }
            }
            5 -> { // 风机风速调整（等于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // Only 100 is rejected here. 0 passes and is encoded as toHexByteUpper(100).
                if (seekValue.element == 100) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    val hex = AppLinkUtils.toHexByteUpper(100 - seekValue.element)
                    device.also {
                        it.isSceneSelect = true
                        it.kgstatus = "01" // 开
                        it.jindu = hex
                        it.local_cond = "F3${it.jindu}000000"
                        dialog.dismiss()
                        activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                    }
                }
            }
            6 -> { // 灯光调整（低于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // Cases 6, 8, 9, 11, 12, 14, 15 and 17 reject one end value with a toast, then
                // write fields only inside a range. A value outside both, such as 3 here, skips
                // the writes but still closes the dialog and adds the device with its earlier
                // fields.
                if (seekValue.element == 5) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    if (seekValue.element in 6..100) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F2${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    // Uses the field device because this call sits outside the also block; it is
                    // the same object that it referred to.
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            7 -> { // 灯光调整（高于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // Cases 7, 10, 13 and 16 check no bounds, so the element is encoded as it is.
                device.also {
                    it.isSceneSelect = true
                    it.kgstatus = "01" // 开
                    it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                    it.local_cond = "F1${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            8 -> { // 灯光调整（等于） 中 点击确定
                val seekValue = value as Ref.IntRef
                if (seekValue.element == 100) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    // The write range starts at 5, so 5 is written here as toHexByteUpper(5),
                    // while case 6 rejects 5.
                    if (seekValue.element in 5..99) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F3${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            9 -> { // 风扇调色（低于） 中 点击确定
                val seekValue = value as Ref.IntRef
                if (seekValue.element == 0) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    if (seekValue.element in 1..100) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.color_temp = AppLinkUtils.toHexByteUpper(seekValue.element)
                            // local_cond uses the same layout as case 0, with the value after the
                            // eight fixed characters.
                            it.local_cond = "F5000000${AppLinkUtils.toHexByteUpper(seekValue.element)}"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            10 -> { // 风扇调色（高于） 中 点击确定
                val seekValue = value as Ref.IntRef
                device.also {
                    it.isSceneSelect = true
                    it.kgstatus = "01" // 开
                    it.color_temp = AppLinkUtils.toHexByteUpper(seekValue.element)
                    it.local_cond = "F4000000${AppLinkUtils.toHexByteUpper(seekValue.element)}"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            11 -> { // 风扇调色（等于） 中 点击确定
                val seekValue = value as Ref.IntRef
                if (seekValue.element == 100) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    // 0 is accepted here, unlike case 9, which rejects it.
                    if (seekValue.element in 0..99) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.color_temp = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F6000000${AppLinkUtils.toHexByteUpper(seekValue.element)}"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            12 -> { // 灯光感应 （低于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // 11 is rejected and writes start at 12, so values below 11 skip the writes yet
                // still add the device.
                if (seekValue.element == 11) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    if (seekValue.element in 12..100) { // 感应
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F2${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            13 -> { // 灯光感应 （高于） 中 点击确定
                val seekValue = value as Ref.IntRef
                device.also {
                    it.isSceneSelect = true
                    it.kgstatus = "01" // 开
                    it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                    it.local_cond = "F1${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            14 -> { // 灯光感应 （等于） 中 点击确定
                val seekValue = value as Ref.IntRef
                if (seekValue.element == 100) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    // 11 is accepted here, although case 12 rejects it; only 100 gives the toast.
                    if (seekValue.element in 11..99) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F3${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            15 -> { // 红外感应 （低于） 中 点击确定
                val seekValue = value as Ref.IntRef
                // Same bounds and output as case 6.
                if (seekValue.element == 5) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    if (seekValue.element in 6..100) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F2${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            16 -> { //  红外感应 （高于） 中 点击确定
                val seekValue = value as Ref.IntRef
                device.also {
                    it.isSceneSelect = true
                    it.kgstatus = "01" // 开
                    it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                    it.local_cond = "F1${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                    dialog.dismiss()
                    activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                }
            }
            17 -> { //  红外感应 （等于） 中 点击确定
                val seekValue = value as Ref.IntRef
                if (seekValue.element == 100) {
                    activity.showToastRes(R.string.condition_not_established)
                } else {
                    // Same bounds and output as case 8.
                    if (seekValue.element in 5..99) {
                        device.also {
                            it.isSceneSelect = true
                            it.kgstatus = "01" // 开
                            it.brightness = AppLinkUtils.toHexByteUpper(seekValue.element)
                            it.local_cond = "F3${AppLinkUtils.toHexByteUpper(seekValue.element)}000000"
                        }
                    }
                    dialog.dismiss()
                    activity.addSelectedDevice(device, adapter, needRefresh, needNotify)
                }
            }
            else -> { // 彩灯调色 中 点击确定
                // Any actionType not matched above lands here, so value must be a Ref.ObjectRef.
                val seekValue = value as Ref.ObjectRef<*>
                // The comparison uses equals, so only the exact text "000000" shows the
                // p_select_color toast. A null element falls through and throws at the String cast
                // below.
                if (seekValue.element == "000000") {
                    activity.showToastRes(R.string.p_select_color)
                } else {
                    device.also {
                        it.isSceneSelect = true
                        it.color = seekValue.element as String
                        it.kgstatus = "01" // 开
                        it.brightness = "64"
                        // color must be set before this line, because it is appended after the
                        // fixed "0264". brightness is set to "64" whatever colour is picked.
                        it.local_cond = "0264${it.color}"
                        dialog.dismiss()
                        activity.addSelectedDevice(it, adapter, needRefresh, needNotify)
                    }
                }
            }
        }
    }
}
