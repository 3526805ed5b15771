/*
 * Plots streamed sleep samples as a dashed cubic line on an MPAndroidChart chart. onCreate sets up
 * the axes, the legend and one LineDataSet built on the entries list, installs it on the chart,
 * then subscribes to a LiveEventBus channel keyed by the device MAC. Each posted string goes to
 * appendSleepData, which parses 25 samples, appends them after the previous batch and scrolls to
 * the newest. timeOffset carries the x position from batch to batch, and onDestroy detaches the
 * chart and resets the list and the offset.
 */
package app.iot.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.view.ChartMarkerView
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceAirSwitchLogAdapter
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceCareSleepChartBinding

@Deprecated("")
class DeviceCareSleepChartActivity :
    DeviceCommonActivity<ActivityDeviceCareSleepChartBinding>(ActivityDeviceCareSleepChartBinding::inflate) {
    var lineDataSet: LineDataSet? = null


    private var adapter = DeviceAirSwitchLogAdapter()

    var timeOffset = 0

    val entries: ArrayList<Entry> = ArrayList()
    var currentTime = System.currentTimeMillis() / 1000


    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
    }

    override fun updateView() {
    }

    /**
     * Expects at least 100 hex characters, read as 25 samples of four characters each for i in
     * 0..24. A shorter non-empty string makes substring throw, and non-hex text makes toInt throw.
     * Samples in one batch sit 40 apart on x, so a batch spans timeOffset to timeOffset+960.
     */
    fun appendSleepData(sleepData: String) {

        if (sleepData.isEmpty()) {
            return
        }

        val data = binding.chart.data as LineData
        for (i in 0..24) {
            val f1 = sleepData.substring(i * 4, i * 4 + 2)
            val f2 = sleepData.substring(i * 4 + 2, i * 4 + 4)
            // 每个采样点为小端序的两字节有符号数
            val dd = "$f2$f1".toInt(16).toShort()
            val newEntry = Entry(timeOffset.toFloat()+ i * 40f, dd.toFloat(), "W")
            data.addEntry(newEntry)
        }

        // Moves the next batch 1000 further along x, just past this batch's last point at +960,
        // and marks the spot the view scrolls to.
        timeOffset+=1000

        (binding.chart.data as LineData).notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        // About five batches, or 5000 x units, stay visible at once, and older ones remain
        // reachable by scrolling.
        binding.chart.setVisibleXRangeMaximum(5000f)
        binding.chart.invalidate()
        binding.chart.moveViewToX(timeOffset.toFloat()) // 将视角移至最新数据点
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isTitleShown = true
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_home_page_sleep_state, null)
        TitleBarUtils.hideRightIcons(this)


        intent.getIntExtra("TYPE", 1)

        binding.chart.description.isEnabled = false

        // 设置Y轴
        var leftAxis: YAxis = binding.chart.getAxisRight()
        var rightAxis: YAxis = binding.chart.getAxisLeft()
        var xAxis: XAxis = binding.chart.getXAxis()
        leftAxis.setEnabled(false)
        rightAxis.setEnabled(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // The range of ±40000 holds any signed 16-bit sample (-32768..32767), so the axis does not
        // rescale as data arrives.
        rightAxis.axisMaximum = 40000f
        rightAxis.axisMinimum = -40000f

        // 启用图表的缩放和手势操作
        binding.chart.setPinchZoom(true)

        // 设置X轴属性
        val xAxis2: XAxis = binding.chart.xAxis
        xAxis2.granularity = 1f // x轴相邻标签之间的最小间隔
        xAxis2.isGranularityEnabled = true // 开启粒度控制

// 设置时间格式化
        val valueFormatter: ValueFormatter = SleepChartTimeAxisValueFormatter()
        binding.chart.xAxis.valueFormatter = valueFormatter


        val mv: ChartMarkerView = ChartMarkerView(this, R.layout.custom_marker_view)


        val l: Legend = binding.chart.legend
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)

        // 填充原来的颜色数组
        val colors = arrayListOf(Color.rgb(89,199,250))

        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.enableDashedLine(10f, 5f, 0f)
        lineDataSet.color = colors[0]
        lineDataSet.setCircleColor(colors[0])
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        this.lineDataSet=lineDataSet
// 确保关闭填充显示
        lineDataSet.setDrawFilled(false)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(this.lineDataSet!!)
        val data = LineData(dataSets)
        data.calcMinMax() // 确保数据正确计算
        data.notifyDataChanged() // 确保图表知道数据已更改


        binding.chart.setData(data)
        // The channel name ends with the device MAC, so only posts for this device reach
        // appendSleepData, and the activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get<String>("upload_sleep_data" + deviceBean?.macaddress)
            .observe(this, Observer<String> {
                appendSleepData(it)
            })
    }

    /**
     * Clears the chart's formatter, listener and data before super.onDestroy, then resets entries,
     * the data-set field and the offset.
     */
    override fun onDestroy() {
        with(binding.chart) {
            clearAnimation()
            stopNestedScroll()
            xAxis.valueFormatter = null // 清除可能的复杂引用
            setOnChartValueSelectedListener(null)
            data = null // 清除引用
            clear()
        }
        entries.clear()
        lineDataSet = null
        timeOffset = 0
        super.onDestroy()
    }

    companion object
}
