package app.iot.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.utils.DateUtils

internal class XAxisTimeFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {

        return if (axis is XAxis) {
            //x轴，时间转换s转ms
            val time = value.toLong() * 1000
            DateUtils.getHHMMssTime(time, "HH:mm:ss")
        } else {
            // Other axes keep the default label.
            super.getAxisLabel(value, axis)
        }

    }
}
