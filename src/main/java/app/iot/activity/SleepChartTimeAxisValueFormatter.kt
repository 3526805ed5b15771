/*
 * Formats chart axis labels. For an XAxis, the float value is read as milliseconds and shown as
 * mm:ss through DateUtils.formatTime; any other axis falls back to the base formatter.
 */
package app.iot.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.utils.DateUtils

/**
 * @Description:   时间转换适配
 */
class SleepChartTimeAxisValueFormatter : ValueFormatter() {

    @Override
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (axis is XAxis) {
            DateUtils.formatTime(value.toLong(), "mm:ss")
        } else super.getFormattedValue(value)
    }
}
