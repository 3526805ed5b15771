/*
 * Handles taps on the timer add/edit screen, with mode choosing the action. Mode 0 checks the
 * chosen status and time and turns a full week into a daily timer. It then reconciles with
 * activity.timeList so that at most one timer keeps a given time, calling deleteTimer, createTimer
 * or editTimer on the activity. Mode 1 confirms deletion, mode 2 picks the action for sensors or
 * other devices, and any other mode opens the repeat dialog handled by ClickActionListener 13.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DateUtils
import com.utils.LanguageUtils
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import zhy.iot.AppLinkUtils
import zhy.iot.R

class TimeAddOrEditClickListener(
    val activity: TimeAddOrEditActivity,
    val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // A null or blank status means no action was chosen. The toast text depends on
                // isSensor.
                if (activity.status == null || activity.status!!.isBlank()) {
                    if (activity.isSensor) {
                        activity.showToast(activity.getString(R.string.p_choose_device_defend))
                    } else {
                        activity.showToast(activity.getString(R.string.p_choose_device_control))
                    }
                    return
                }
                // A one-off date of today must not lie before the current time
                if (activity.timerType == 7 && DateUtils.formatDate(AppLinkUtils.getServerTimeMillis(), "yyyy-MM-dd")
                    == activity.timerValue) {
                    // For example, hour item 21 and minute item 30 give "21:30". The time is
                    // rejected if it lies before the device's clock on a one-off timer dated today
                    // by server time.
                    val timeStr = StringBuilder().append(
                        String.format(Locale.ROOT, "%02d", activity.binding.wheelHour.currentItem)).append(":").append(
                        String.format(Locale.ROOT, "%02d", activity.binding.wheelMinute.currentItem)).toString()
                    val currentTime = LocalTime.now()
                    val selectTime = LocalTime.parse(timeStr)
                    if (selectTime.isBefore(currentTime)) {
                        activity.showToastRes(R.string.time_invalid)
                        return
                    }
                }
                // Every day of the week selected is stored as a daily timer
                if (activity.timerValue == "7,1,2,3,4,5,6" || activity.timerValue == "1,2,3,4,5,6,7") {
                    activity.timerValue = ""
                    activity.timerType = 1
                }
                // This is the key that existing timers are matched against, by exact string
                // equality.
                val timeStr = StringBuilder().append(
                    String.format(Locale.ROOT, "%02d", activity.binding.wheelHour.currentItem)).append(":").append(
                    String.format(Locale.ROOT, "%02d", activity.binding.wheelMinute.currentItem)).toString()
                val equalsTimer = activity.timeList.filter {
                    it.timer_time == timeStr
                }
                // Several timers share this time, so all are deleted, plus the timer being edited
                // if it is not among them, and a fresh timer is created. For example, ids 4 and 9
                // at "21:30" while editing id 2 deletes 4, 9 and 2.
                if (equalsTimer.size > 1) {
                    equalsTimer.forEach {
                        activity.deleteTimer(it.id)
                    }
                    if (activity.timeBean != null && equalsTimer.none { it.id == activity.timeBean!!.id }) {
                        activity.deleteTimer(activity.timeBean!!.id)
                    }
                    activity.createTimer()
                } else if (equalsTimer.size == 1) {
                    // With one match, the edited timer is deleted when it differs from the match.
                    // The match then becomes timeBean, so editTimer updates it instead of adding a
                    // duplicate.
                    if (activity.timeBean != null && activity.timeBean!!.id != equalsTimer[0].id) {
                        activity.deleteTimer(activity.timeBean!!.id)
                    }
                    activity.timeBean = equalsTimer[0]
                    activity.editTimer()
                } else {
                    // With no match, a null timeBean means a new timer; otherwise the current
                    // timer is edited.
                    if (activity.timeBean == null) {
                        activity.createTimer()
                    } else {
                        activity.editTimer()
                    }
                }
            }

            1 -> {
                // The dialog can't be cancelled, so it ends only through a button. Yes passes to
                // TimeAddOrEditDialogListener mode 2.
                MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(activity.getString(R.string.is_del_device_time)).setPositiveButton(
                    activity.getString(R.string.is_yes), TimeAddOrEditDialogListener(
                        activity, 2)).setNegativeButton(
                    activity.getString(R.string.is_cancel), DialogClickListener(29)).create().show()
            }

            2 -> {
                // Item order is the index passed to TimeAddOrEditDialogListener: mode 0 gets
                // defend/undefend, and mode 1 gets open/close.
                if (activity.isSensor) {
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                        activity.getString(R.string.device_defend))
                        .setItems(
                            arrayOf(activity.getString(R.string.defend),
                                activity.getString(R.string.undefend)),
                            TimeAddOrEditDialogListener(activity, 0)
                        ).create().show()
                } else {
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                        activity.getString(R.string.device_control)).setItems(
                        arrayOf(
                            activity.getString(R.string.open),
                            activity.getString(R.string.close)),
                        TimeAddOrEditDialogListener(activity, 1)).create().show()
                }
            }

            else -> {
                val calendar: Calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
                calendar.get(Calendar.YEAR)
                // Today's month and day with year 2000, a leap year, give ClickActionListener its
                // starting date.
                calendar.set(2000, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                // Item order is the index ClickActionListener 13 receives: 0 every day, 1
                // weekly, 2 monthly, 3 yearly, 4 chosen date, 5 workday, 6 holiday.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                    R.string.date_and_repeat)
                    .setItems(

                        arrayOf(
                            activity.getString(R.string.time_every_day),
                            activity.getString(R.string.time_every_week),
                            activity.getString(R.string.time_every_mouth, ""),
                            activity.getString(R.string.time_every_year, ""),
                            activity.getString(R.string.time_select_date, ""),
                            activity.getString(R.string.time_workday),
                            activity.getString(R.string.time_holiday)),
                        ClickActionListener(13, activity, calendar)
                    ).create().show()
            }
        }
    }

}
