/*
 * Handles two buttons on the time-condition screen, chosen by type. Type 0 checks the chosen time
 * and publishes it: for a one-off date equal to today's server date, a time earlier than now is
 * rejected. A repeat detail that lists all seven days becomes repeatType 1 with an empty detail.
 * The HH:mm time, repeat type and detail are then posted on the NetSceneCondSetTime bus, and the
 * activity closes. Any other type opens a list of repeat choices handled by ClickActionListener
 * with code 8.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.utils.DateUtils
import com.utils.LanguageUtils
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.NetSceneCondSetTimeBean

class SetTimeClickListener(activity: NetSceneCondSetTimeActivity, type: Int) : View.OnClickListener {
    val type = type
    val activity = activity

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (activity.repeatType == 7) {
                    // The past-time check runs only when repeatDetail equals today's date
                    // formatted as yyyy-MM-dd from server time.
                    if (DateUtils.formatTime(AppLinkUtils.getServerTimeMillis(), "yyyy-MM-dd") == activity.repeatDetail) {
                        // The wheel item indexes are used as the hour and minute themselves. For
                        // example, items 9 and 5 give "09:05", which LocalTime.parse accepts.
                        val selTime =
                            String.format(Locale.ROOT, "%02d", activity.binding.wheelHour.currentItem) + ":" +
                                    String.format(Locale.ROOT, "%02d", activity.binding.wheelMinute.currentItem)
                        val selectTime: LocalTime = LocalTime.parse(selTime)
                        val curTime: LocalTime = LocalTime.now()
                        // selectTime has zero seconds, so choosing the current minute, for example
                        // 09:05 at 09:05:30, is already rejected.
                        if (selectTime.isBefore(curTime)) {
                            activity.showToastRes(R.string.time_invalid)
                            return
                        }
                    }
                }
                // Both orders of the seven days mean every day, so the detail is cleared and
                // repeatType becomes 1.
                if (activity.repeatDetail == "7,1,2,3,4,5,6" || activity.repeatDetail == "1,2,3,4,5,6,7") {
                    activity.repeatDetail = ""
                    activity.repeatType = 1
                }
                // Built again here because the earlier selTime exists only inside the date check.
                val selTime =
                    String.format(Locale.ROOT, "%02d", activity.binding.wheelHour.currentItem) + ":" +
                            String.format(Locale.ROOT, "%02d", activity.binding.wheelMinute.currentItem)
                // The bean is posted before finish, so observers of the NetSceneCondSetTime
                // channel receive it as this screen closes.
                val bus4 = LiveEventBusCore.get().with("NetSceneCondSetTime", NetSceneCondSetTimeBean::class.java)
                bus4.post(NetSceneCondSetTimeBean(selTime, activity.repeatType, activity.repeatDetail))
                activity.finish()
            }
            else -> {
                val calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
                val currentYear = calendar.get(1) // 获取年份
                // Calendar fields 2 and 5 are MONTH and DAY_OF_MONTH. Today's month and day are
                // kept, but the year becomes 2000, a leap year in which 29 February is valid.
                calendar.set(2000, calendar.get(2), calendar.get(5))
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(R.string.date_and_repeat)
                    .setItems(
                        arrayOf(
                            activity.getString(R.string.time_every_day),
                            activity.getString(R.string.time_every_week),
                            activity.getString(R.string.time_every_mouth, ""),
                            activity.getString(R.string.time_every_year, ""),
                            activity.getString(R.string.time_select_date, ""),
                            activity.getString(R.string.time_workday),
                            activity.getString(R.string.time_holiday)
                        ),
                        ClickActionListener(8, activity, calendar)
                    )
                    .create()
                    .show()
            }
        }
    }
}
