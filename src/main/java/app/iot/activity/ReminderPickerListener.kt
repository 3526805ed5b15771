/*
 * Serves DeviceCareRemindEditActivity as both a date-picker callback and a volume listener.
 * onTimeSelect formats the picked date according to index: 0 gives the day of the month with timer
 * type 5, 1 gives month-day with type 6, and any other index gives the full date with type 7. The
 * result is written to timerValue and timerType and then shown. onVolumeChanged feeds recording
 * volume samples and elapsed time into the activity's volume dialog.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.LanguageUtils
import java.util.Calendar
import java.util.Date
import zhy.iot.R
import audio.VolumeListener

class ReminderPickerListener(val activity: DeviceCareRemindEditActivity, val index:Int): OnTimeSelectListener, VolumeListener {
    override fun onVolumeChanged(volume: Float, time: Long) {
        KLog.e("demoApp", "volume:$volume, time:$time")
        activity.volumeDialog?.addSample(volume)
        // The time is in milliseconds, so 2500 becomes 2.5 seconds.
        activity.volumeDialog?.durationSeconds = time/1000f
    }

    override fun onTimeSelect(date: Date, v: View) {
        when(index){
            0->{
                activity.timerValue=DateUtils.format("dd",date)
                activity.timerType=5
                activity.showTimerText(5,activity.timerValue)
            }
            1->{
                activity.timerValue=DateUtils.format("MM-dd",date)
                activity.timerType=6
                activity.showTimerText(6,activity.timerValue)
            }
            else->{
                var selectedDate=date
                val calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
                // The calendar holds the current time with the minutes set to zero, so dates
                // before this hour are replaced by it and a toast is shown. For example, picking
                // yesterday stores today's date.
                calendar[Calendar.MINUTE] = 0
                if (selectedDate.before(calendar.getTime())) {
                    selectedDate = calendar.getTime()
                    activity.showToastRes(R.string.time_invalid)
                }
                activity.timerValue=DateUtils.format("yyyy-MM-dd",selectedDate)
                activity.timerType=7
                activity.showTimerText(7,activity.timerValue)
            }
        }
    }
}
