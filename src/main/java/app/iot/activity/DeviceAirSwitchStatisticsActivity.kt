/*
 * Shows electricity statistics for an air switch device as a paged kWh log list and a line chart.
 * onCreate reads the statistics type from the intent, then sets up the title bar, swipe refresh
 * and log list, and asks a ListLoader bound to the adapter for the first page of kWh records. It
 * then configures the chart and requests the device's air switch data for the 24 hours before
 * server time, handing the result to AirSwitchStatsObserver. The four LineDataSet fields hold
 * chart series, and onDestroy detaches the chart's formatter, marker, listener and data before
 * clearing them.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.utils.DensityUtils
import com.utils.LanguageUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.view.ChartMarkerView
import network2.IotApiService
import network2.ListLoader
import network2.NetClient
import network2.SignedParams
import java.util.Calendar
import java.util.HashMap
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceAirSwitchLogAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.AirSwitchKwHBean as Kwhlog
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceAirSwitchStatisticsBinding

class DeviceAirSwitchStatisticsActivity :
    DeviceCommonActivity<ActivityDeviceAirSwitchStatisticsBinding>(
        ActivityDeviceAirSwitchStatisticsBinding::inflate
    ) {
    companion object {
        /**
         * The device bean goes under the key "DEVICE_BEAN" and the type under TYPE_STAT; onCreate
         * reads the type back with 2 as the fallback.
         */
        fun start(context: Context, deviceBean: DeviceBean?, type: Int) {
            val intent = Intent(context, DeviceAirSwitchStatisticsActivity::class.java).apply {
                putExtra("DEVICE_BEAN", deviceBean)
                putExtra(TYPE_STAT, type)
            }
            context.startActivity(intent)
        }

        // 筛选类型
        private const val TYPE_STAT = "TYPE"

        /**
         * Draws dashed lines with 10-pixel dashes, 5-pixel gaps and phase 0, uses one color for
         * both line and circles, and smooths the curve with horizontal bezier.
         */
        @JvmStatic
        fun createLineDataSet(
            activity: DeviceAirSwitchStatisticsActivity,
            values: ArrayList<Entry>,
            title: String,
            color: Int,
        ): LineDataSet {
            return LineDataSet(values, title).apply {
                enableDashedLine(10f, 5f, 0f)
                setColor(color)
                setCircleColor(color)
                setDrawCircles(true)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            }
        }
    }

    /**
     * 日志类型
     */
    val logType = "1"
    /**
     * Starts at 2 and is replaced in onCreate by the intent extra, which also falls back to 2 when
     * the extra is absent.
     */
    var statisticsType = 2

    /**
     * Chart series slots, set to null in onDestroy after the chart has dropped its data.
     */
    var firstDataSet: LineDataSet? = null
    var secondDataSet: LineDataSet? = null
    var thirdDataSet: LineDataSet? = null
    var fourthDataSet: LineDataSet? = null

    /**
     * Read by buildRequestParams as the requested page number, so it must hold the intended page
     * before parameters are built.
     */
    var page: Int = 1
    val logAdapter: DeviceAirSwitchLogAdapter = DeviceAirSwitchLogAdapter()
    var listLoader: ListLoader? = null
    /**
     * Server time in whole seconds at construction; onCreate declares a local of the same name and
     * recomputes it rather than reading this field.
     */
    val showDate = AppLinkUtils.getServerTimeMillis() / 1000

    override fun updateView() {
    }

    override fun onProtocolReceived(action: String, protocolBean: ProtocolBean) {

    }

    /**
     * Builds a new map on each call. curpage is the page field as a string and the page size is
     * fixed at 20; deviceid is null when deviceBean is null.
     */
    fun buildRequestParams(): HashMap<String, Any?> = hashMapOf(
        "userid" to BaseApplication.session.userId,
        "deviceid" to deviceBean?.id,
        "type" to logType,
        "curpage" to page.toString(),
        "pagesize" to "20",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // 显示title
        isTitleShown = true
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.electric_statistics, null)
        TitleBarUtils.hideRightIcons(this)
        TitleBarUtils.setRightTextRes(this, R.string.change, com.google.android.material.datepicker.TargetClickListener(this, 13))
        statisticsType = intent.getIntExtra(TYPE_STAT, 2)
        val calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so March yields 2 and becomes 3 here.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        binding.swipeRefresh.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue
        )
        binding.swipeRefresh.setOnRefreshListener(StatisticsRefreshListener(this))


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12F),
                DensityUtils.dpToPx(0F),
                true,
                true
            )
        )
        binding.recyclerView.adapter = logAdapter
        // The load-more, refresh, load-data and page-index hooks all use
        // StatisticsRefreshListener, each as its own instance.
        logAdapter.setOnLoadMoreListener(StatisticsRefreshListener(this), binding.recyclerView)
        listLoader = ListLoader(logAdapter, this)
        listLoader?.apply {
            refreshLayout = binding.swipeRefresh
            emptyView = LayoutInflater.from(this@DeviceAirSwitchStatisticsActivity)
                .inflate(R.layout.empty_log_new, null)
            loadDataListener = StatisticsRefreshListener(this@DeviceAirSwitchStatisticsActivity)
            keepExisting = true
            refreshListener = DefaultLoadCallbackSubscriber(this@DeviceAirSwitchStatisticsActivity, 28)
            replaceListener = DefaultLoadCallbackSubscriber(this@DeviceAirSwitchStatisticsActivity, 29)
            pageIndexListener = StatisticsRefreshListener(this@DeviceAirSwitchStatisticsActivity)
            page = 1
            // The airSwitchKwhStat request is built with its signed parameters while the loadPage
            // arguments are evaluated, before loadPage itself runs.
            loadPage(
                1,
                0,
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .airSwitchKwhStat(SignedParams().apply {
                        params = buildRequestParams()
                    }.build())
            )
        }

        // 图表配置
        binding.chart.apply {
            this.description.isEnabled = false

            // Despite its name this holds the right Y axis; disabling it leaves only the left axis
            // drawn.
            val leftAxis = this.axisRight

            leftAxis.isEnabled = false

            this.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // A granularity of 1 keeps X labels at least one unit apart while zoomed in.
                granularity = 1f
                isGranularityEnabled = true
            }
            setPinchZoom(true)
            this.xAxis.valueFormatter = TimeAxisValueFormatter()
            // The marker gets the chart view so it can keep itself inside the chart bounds when
            // drawn.
            val mv = ChartMarkerView(this@DeviceAirSwitchStatisticsActivity, R.layout.custom_marker_view)
            // Set the marker to the chart
            mv.chartView = this
            this.marker = mv
        }
        binding.chart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.HORIZONTAL
        }
        // 获取空开数据
        val devId = deviceBean?.id
        // Seconds, not milliseconds. The window begins 86400 seconds earlier, so a showDate of
        // 1000000 gives a begin_time of 913600.
        val showDate =
            AppLinkUtils.getServerTimeMillis() / 1000

        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getAirSwitchDataList(SignedParams().apply {
                put("userid", BaseApplication.session.userId)
                put("deviceid", devId)
                put("begin_time", (showDate - 24 * 60 * 60).toString())
                put("end_time", showDate.toString())
                // Only one request is made, so at most the first 400 records in the 24-hour window
                // are fetched.
                put("pagesize", "400")
                put("curpage", "1")
            }.build())
            .autoDisposeSingle(this)
            .subscribe(AirSwitchStatsObserver(this))
    }

    override fun onDestroy() {
        // 销毁LineChart
        binding.chart.let {
            it.clearAnimation()   //清除动画
            it.stopNestedScroll() //停止滚动
            it.xAxis.valueFormatter = null
            it.marker = null
            it.setOnChartValueSelectedListener(null)
            it.data = null //移除所有数据集
            it.clear() //清除绘制
        }
        firstDataSet = null
        secondDataSet = null
        thirdDataSet = null
        fourthDataSet = null
        super.onDestroy()
    }
}
