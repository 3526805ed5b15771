/*
 * Takes a date picked in a time picker and stores it on the TimeAddOrEditActivity as a formatted
 * timer value plus a numeric timer type, then asks the activity to redraw its repeat text. The
 * mode chosen at construction picks the format: 0 gives "MM-dd" with type 6, 1 gives "yyyy-MM-dd"
 * with type 7, and any other value gives "dd" with type 5.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.utils.DateUtils
import com.utils.LanguageUtils
import java.util.Calendar
import java.util.Date
import zhy.iot.R

class DateSelectListener(
    private val activity: TimeAddOrEditActivity,
    private val mode: Int // 0: month and day, 1: full date, otherwise: day of month
) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        when (mode) {
            0 -> {
                activity.timerValue = DateUtils.formatDate("MM-dd", date)
                activity.timerType = 6
                activity.updateRepeatText(activity.timerType, activity.timerValue)
            }
            1 -> {
                // A date before the current hour falls back to the current hour
                val cal = Calendar.getInstance(LanguageUtils.getAppLocale())
                // Only MINUTE is cleared; seconds and milliseconds keep their current values, so
                // the cutoff is the start of the current hour plus the current second.
                cal.set(Calendar.MINUTE, 0)
                var selectedDate = date
                // Only the yyyy-MM-dd part is stored, so a replaced date still formats as today,
                // but the time_invalid toast is shown. Example: picking yesterday is before the
                // cutoff and is replaced by today.
                if (selectedDate.before(cal.time)) {
                    selectedDate = cal.time
                    activity.showToastRes(R.string.time_invalid)
                }
                activity.timerValue = DateUtils.formatDate("yyyy-MM-dd", selectedDate)
                activity.timerType = 7
                activity.updateRepeatText(activity.timerType, activity.timerValue)
            }
            else -> {
                // Reached for every mode other than 0 and 1.
                activity.timerValue = DateUtils.formatDate("dd", date)
                activity.timerType = 5
                activity.updateRepeatText(activity.timerType, activity.timerValue)
            }
        }
    }
}
