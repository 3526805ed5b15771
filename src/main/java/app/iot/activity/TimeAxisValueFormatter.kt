/*
 * Labels chart axes. On an X axis the value is read as seconds, multiplied by 1000 and formatted
 * by DateUtils, so 60.0 becomes 60000 ms. Other or null axes use getFormattedValue.
 */
package app.iot.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.utils.DateUtils

class TimeAxisValueFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        axis?.let {
            if (it is XAxis) {
                // axis values are in seconds
                val label = DateUtils.formatDate(value.toLong() * 1000, "")
                return label
            }
        }
        return getFormattedValue(value)
    }
}
