/*
 * Takes a date from the plan screen's picker and formats it as yyyy-MM-dd. Mode 0 stores it as the
 * plan's end_date and shows it in g; any other mode stores it as start_date and shows it in j.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.utils.DateUtils
import java.util.Date

class DatePickerListener(val activity: DeviceAirSwitchPlanActivity, val mode: Int) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View) {
        when (this.mode) {
            0 -> {
                // With a null planBean nothing is stored, and the view's text is set to null.
                activity.planBean?.end_date = DateUtils.getDateYmd("yyyy-MM-dd", date)
                activity.binding.g.text = activity.planBean?.end_date
            }
            else -> {
                activity.planBean?.start_date = DateUtils.getDateYmd("yyyy-MM-dd", date)
                activity.binding.j.text = activity.planBean?.start_date
            }
        }
    }
}
