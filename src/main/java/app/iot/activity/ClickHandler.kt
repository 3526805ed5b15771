/*
 * Turns taps on the kettle device screen into device commands or choice dialogs, with the
 * behaviour picked by the integer action fixed at construction. Actions 0, 6, 8, 9 and 10 build a
 * command string and pass it to the activity's sendCommand. The string is a fixed prefix, then the
 * device's temperature string ("00" when deviceBean is null), then trailing fields. Actions 1 to 4
 * and 7 open a dialog or options picker instead. The selection there is handled by
 * KettleDialogClickListener or KettlePickerListener, each given its own index. Action 5 either
 * sends or asks first, and any unmatched action shows the work-mode list. Handlers write
 * powerState and mode on the activity before sending.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.PickerBuilders
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceKettleBinding

/**
 * 水壶设备页面各按钮的点击处理，[action] 区分具体按钮。
 */
class ClickHandler(
    val activity: DeviceKettleActivity,
    val action: Int,
) : View.OnClickListener {

    /**
     * Each branch returns right after its work, so one tap runs one branch, and the final
     * work-mode dialog is reached only when action is outside 0 to 10.
     */
    @Suppress("CyclomaticComplexity", "LongMethod", "NestedBlockDepth")
    override fun onClick(v: View?) {
        if (action == 0) {
            // The selected state at tap time picks both fields: selected gives powerState "02" and
            // prefix 02020143, otherwise "01" and 02020142; with temperature "50" the unselected
            // case sends "0202014250000000".
            if ((activity.getBinding() as ActivityDeviceKettleBinding).checkSwitch.isSelected) {
                activity.powerState = "02"
                val temp = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020143${temp}000000")
            } else {
                activity.powerState = "01"
                val temp = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020142${temp}000000")
            }
            // updateView runs after powerState has been changed so the screen reads the new value.
            activity.updateView()
            return
        }
        if (action == 1) {
            // Actions 1, 2, 5, 6 and 7 do nothing while isModeLocked() is true. The other actions are
            // not checked.
            if (!activity.isModeLocked()) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle("烧水模式")
                    .setItems(arrayOf("煮沸至保温", "加热至保温"), KettleDialogClickListener(activity, 0))
                    .create()
                    .show()
            }
            return
        }
        if (action == 2) {
            if (!activity.isModeLocked()) {
                // Labels run from "100 W" to "1000 W"; the dialog passes the tapped index, not the
                // label, to KettleDialogClickListener, so index 0 means 100 W.
                val items = (1..10).map { "${it * 100} W" }
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle("火力")
                    .setItems(items.toTypedArray(), KettleDialogClickListener(activity, 2))
                    .create()
                    .show()
            }
            return
        }
        if (action == 3) {
            val strings = listOf("关闭", "30m", "1h", "1h30m", "2h", "2h30m", "3h", "3h30m", "4h")
            // The picker is held as nullable, so every later call is null-safe and a null picker
            // simply shows nothing.
            val builder: OptionsPickerView<Any>? =
                PickerBuilders.createOptionsPicker(
                    activity,
                    KettlePickerListener(activity, 0),
                ).build<Any>()
            builder?.setTitleText("保温时间")
            builder?.setPicker(strings)
            builder?.show()
            return
        }
        if (action == 4) {
            val mode = listOf("关闭", "0H", "1H", "2H", "3H", "4H", "5H", "6H", "7H", "8H", "9H", "10H", "11H", "12H")
            val min = listOf("10m", "20m", "30m", "40m", "50m")
            val min2 = listOf("0m", "10m", "20m", "30m", "40m", "50m")
            val total = listOf("0m")

            val builder: OptionsPickerView<Any>? =
                PickerBuilders.createOptionsPicker(
                    activity,
                    KettlePickerListener(activity, 1),
                ).build<Any>()

            builder?.setTitleText("预约时间")
            // The second-level lists align by index with mode, 14 entries each: "关闭" gets no
            // minutes, "0H" gets 10m to 50m (no 0m), "1H" to "11H" get 0m to 50m, and "12H" only
            // "0m".
            builder?.setPicker(
                mode,
                listOf(emptyList(), min, min2, min2, min2, min2, min2, min2, min2, min2, min2, min2, min2, total),
            )

            builder?.show()
            return
        }
        if (action == 5) {
            if (!activity.isModeLocked()) {
                // With isCustomOn already true the command with prefix 02020163 is sent at once;
                // otherwise a non-cancelable warning must be answered, and only the positive
                // button continues through KettleDialogClickListener index 1.
                if (activity.isCustomOn) {
                    val temperature = activity.deviceBean?.temperature ?: "00"
                    activity.sendCommand("02020163$temperature" + "000000")
                } else {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(R.string.tip)
                        .setMessage("请确认水壶水位，过量加水会有溢水风险！！")
                        .setPositiveButton(
                            R.string.is_yes,
                            KettleDialogClickListener(activity, 1),
                        )
                        .setNegativeButton(
                            R.string.is_cancel,
                            NoOpDialogClickListener(15),
                        )
                        .create()
                        .show()
                }
            }
            return
        }
        if (action == 6) {
            if (!activity.isModeLocked()) {
                // isTeaOn is only read here, choosing prefix 02020173 when true and 02020172 when
                // false.
                if (activity.isTeaOn) {
                    val temperature = activity.deviceBean?.temperature ?: "00"
                    activity.sendCommand("02020173$temperature" + "000000")
                } else {
                    val temperature = activity.deviceBean?.temperature ?: "00"
                    activity.sendCommand("02020172$temperature" + "000000")
                }
            }
            return
        }
        if (action == 7) {
            if (!activity.isModeLocked()) {
                val builder: OptionsPickerView<Any>? =
                    PickerBuilders.createOptionsPicker(
                        activity,
                        KettlePickerListener(activity, 2),
                    ).build<Any>()
                builder?.setTitleText(activity.getString(R.string.light))
                // The eight labels are shown in this order, and KettlePickerListener index 2
                // receives the chosen position.
                val options = listOf("关闭", "红色", "绿色", "兰色", "青色", "紫色", "蓝色", "淡蓝")
                builder?.setPicker(options)
                builder?.show()
            }
            return
        }
        if (action == 8) {
            // Always clears mode and sends the 02020179 form; with temperature "50" this is
            // "0202017950000000".
            activity.mode = "00"
            val temperature = activity.deviceBean?.temperature ?: "00"
            activity.sendCommand("02020179" + temperature + "00" + activity.mode + "00")
            return
        }
        if (action == 9) {
            // Toggles mode: from "01" it goes back to "00" with prefix 02020179, from any other
            // value (including "02") to "01" with prefix 02020178, e.g. "0202017850000100" for
            // temperature "50".
            if (activity.mode == "01") {
                activity.mode = "00"
                val temperature = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020179" + temperature + "00" + activity.mode + "00")
            } else {
                activity.mode = "01"
                val temperature = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020178" + temperature + "00" + activity.mode + "00")
            }
            return
        }
        if (action == 10) {
            // mode is assigned before the string is built, so the command always carries the new
            // mode value.
            if (activity.mode == "02") {
                activity.mode = "00"
                val temperature = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020179" + temperature + "00" + activity.mode + "00")
            } else {
                activity.mode = "02"
                val temperature = activity.deviceBean?.temperature ?: "00"
                activity.sendCommand("02020178" + temperature + "00" + activity.mode + "00")
            }
            return
        }
        // Seven labels map by position to KettleDialogClickListener index 3.
        val strings = arrayOf("花茶", "咖啡/白茶", "绿茶", "红茶", "青茶/黑茶", "柠檬水", "蜂蜜水")
        MaterialAlertDialogBuilder(activity)
            .setCancelable(true)
            .setTitle("工作模式")
            .setItems(strings, KettleDialogClickListener(activity, 3))
            .create()
            .show()
    }
}
