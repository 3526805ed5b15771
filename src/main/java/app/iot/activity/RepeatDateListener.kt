package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.utils.DateUtils
import java.util.Date

/**
 * Takes the date picked for a cloud scene's time condition (NetSceneCondSetTimeActivity) as its
 * repeat: [mode] 0 a day of every month (repeatType 5, "dd"), 1 a day of every year (6, "MM-dd"),
 * any other a single date (7, "yyyy-MM-dd"), and shows the new repeat text.
 */
class RepeatDateListener(
    private val activity: NetSceneCondSetTimeActivity,
    private val mode: Int,
) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        when (mode) {
            0 -> {
                activity.repeatType = 5
                activity.repeatDetail = DateUtils.formatDate("dd", date)
            }
            1 -> {
                activity.repeatType = 6
                activity.repeatDetail = DateUtils.formatDate("MM-dd", date)
            }
            else -> {
                activity.repeatType = 7
                activity.repeatDetail = DateUtils.formatDate("yyyy-MM-dd", date)
            }
        }
        activity.updateRepeatText(activity.repeatType, activity.repeatDetail)
    }
}
