package app.iot.activity

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R

/**
 * The care manager's do-not-disturb dialog: three periods, each with its switch and its start
 * time (hour and minute). OK hands the three on as TimeVals; cancel changes nothing.
 */
class DeviceAlarmAddDateDialog {

    /**
     * What the dialog starts from. Each time list holds hour, minute, then entries passed on
     * unchanged (seconds is true for each entry that is not edited); week holds the three
     * periods' switches, 1 on.
     */
    class DateOption(
        val seconds: BooleanArray,
        val start1: List<Int>,
        val end1: List<Int>,
        val start2: List<Int>,
        val end2: List<Int>,
        val start3: List<Int>,
        val end3: List<Int>,
        val week: List<Int>
    )

    /** One period as picked: its start in seconds since midnight, and its switch (1 on, 0 off). */
    class TimeVals(private val seconds: Int, private val openState: Int) {
        fun getSecondsOfTime1(): Int = seconds

        fun getSecondsOfTime1OpenState(): Int = openState
    }

    fun showDialog(
        context: Context,
        title: String,
        option: DateOption,
        onPicked: (TimeVals, TimeVals, TimeVals) -> Unit
    ) {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val rows = listOf(option.start1, option.start2, option.start3).mapIndexed { i, start ->
            val open = SwitchCompat(context).apply {
                text = context.getString(R.string.care_manager_do_not_disturb_open_time) + " " + (i + 1)
                isChecked = option.week[i] == 1
            }
            val picker = TimePicker(context).apply {
                setIs24HourView(true)
                hour = start[0]
                minute = start[1]
            }
            layout.addView(open)
            layout.addView(picker)
            open to picker
        }
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(ScrollView(context).apply { addView(layout) })
            .setNegativeButton(R.string.is_cancel, null)
            .setPositiveButton(R.string.is_yes) { _, _ ->
                val picked = rows.map { (open, picker) ->
                    TimeVals(picker.hour * 3600 + picker.minute * 60, if (open.isChecked) 1 else 0)
                }
                onPicked(picked[0], picked[1], picked[2])
            }
            .show()
    }
}

/** A switch as the 1 or 0 that the do-not-disturb lists hold. */
fun Boolean.toCalendar(): Int = if (this) 1 else 0

/** 1 (or any other non-zero switch value) is on. */
fun Int.toBoolean(): Boolean = this != 0

fun arrayIntToList(values: IntArray): List<Int> = values.toList()

/** "HH:mm" as seconds since midnight: "08:30" gives 30600; null or unreadable gives 0. */
fun String?.dndSeconds(): Int {
    val parts = this?.split(":") ?: return 0
    val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return 0
    return hour * 3600 + (parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0) * 60
}

/** Seconds since midnight as "HH:mm": 36000 gives "10:00". */
fun Int.dndTime(): String = String.format(java.util.Locale.ROOT, "%02d:%02d", this / 3600 % 24, this % 3600 / 60)
