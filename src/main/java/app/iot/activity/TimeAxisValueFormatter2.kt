package app.iot.activity

import com.github.mikephil.charting.components.XAxis
import com.utils.DateUtils

/**
 * @Description:   时间转换适配
 */
class TimeAxisValueFormatter2 : x1.d() {

    @Override
    override fun a(value: Float, axis: v1.a_2?): String {
        // Only the X axis is formatted as minutes:seconds; other axes use the parent's formatting.
        return if (axis is XAxis) {
            DateUtils.formatTime(value.toLong(), "mm:ss")
        } else super.b(value)
    }
}
