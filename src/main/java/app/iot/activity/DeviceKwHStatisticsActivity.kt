/*
 * Shows electricity statistics for the deviceBean inherited from DeviceCommonActivity: a paged log
 * list fed through a ListLoader, and a line chart set up with time-formatted x labels. onCreate
 * wires the refresh layout, list and loader, loads page 1 of the kWh log with parameters from
 * buildQueryParams, configures the chart, then requests up to 400 air switch records from the last
 * 24 hours. currentPage is the state shared between the loader's first load and buildQueryParams.
 * onDestroy detaches the chart's formatter, marker, listener and data before the base class tears
 * down.
 */
package app.iot.activity

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.utils.DensityUtils
import com.utils.LanguageUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.view.ChartMarkerView
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.ListLoader
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceAirSwitchLogAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ProtocolBean
import zhy.iot.currentServerTimeMillis
import zhy.iot.databinding.ActivityDeviceAirSwitchStatisticsBinding
import java.util.ArrayList
import java.util.Calendar

@StabilityInferred(parameters = 0)
class DeviceKwHStatisticsActivity : DeviceCommonActivity<ActivityDeviceAirSwitchStatisticsBinding>(ActivityDeviceAirSwitchStatisticsBinding::inflate) {
    /**
     * Created in onCreate, so it is null before then; it ties logAdapter to the refresh layout and
     * the empty log view.
     */
    var pageLoader: ListLoader? = null
    var primaryDataSet: LineDataSet? = null
    var secondaryDataSet: LineDataSet? = null
    /**
     * Sent as curpage by buildQueryParams; onCreate resets it to 1 before the first page request.
     */
    var currentPage = 1
    var statisticsType = 1
    /**
     * Sent as the type parameter of every log page request.
     */
    val logType = "1"
    val logAdapter = DeviceAirSwitchLogAdapter()

    init {
        val nowSeconds = currentServerTimeMillis / 1000
    }

    override fun onProtocolReceived(str: String, protocolBean: ProtocolBean) {
    }

    override fun updateView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isTitleShown = true
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.electric_statistics, null)
        TitleBarUtils.hideRightIcons(this)
        TitleBarUtils.setRightTextRes(this, R.string.change, com.google.android.material.datepicker.TargetClickListener(this, 20))
        // A missing TYPE extra falls back to 1.
        this.statisticsType = this.intent.getIntExtra("TYPE", 1)
        val instance = Calendar.getInstance(LanguageUtils.getAppLocale())
        instance[Calendar.YEAR]
        instance[Calendar.MONTH]
        instance[Calendar.DAY_OF_MONTH]
        binding.d.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue
        )
        binding.d.setOnRefreshListener(KwHStatisticsListener(this))
        binding.c.layoutManager = LinearLayoutManager(this)
        binding.c.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12.0f),
                DensityUtils.dpToPx(0.0f),
                true,
                true
            )
        )
        binding.c.adapter = this.logAdapter
        this.logAdapter.setOnLoadMoreListener(
            KwHStatisticsListener(this), binding.c
        )
        // keepExisting and the refresh, replace, page index and load listeners are all set before
        // the loadPage call below, so the first load already runs with them.
        this.pageLoader = ListLoader(
            this.logAdapter, this
        ).apply {
            this.refreshLayout = binding.d
            this.emptyView = LayoutInflater.from(this@DeviceKwHStatisticsActivity).inflate(R.layout.empty_log_new, null)
        }.apply {
                this.pageIndexListener = KwHStatisticsListener(this@DeviceKwHStatisticsActivity)
                val defaultLoadCallback = DefaultLoadCallbackSubscriber(this@DeviceKwHStatisticsActivity, 8)
                val defaultErrorCallback = DefaultLoadCallbackSubscriber(this@DeviceKwHStatisticsActivity, 9)
                val loadListener = KwHStatisticsListener(this@DeviceKwHStatisticsActivity)
                this.keepExisting = true
                this.refreshListener = defaultLoadCallback
                this.replaceListener = defaultErrorCallback
                this.loadDataListener = loadListener
            }
        this.currentPage = 1
        // The Single is built here from buildQueryParams, so it carries curpage "1" from the reset
        // above; deviceid is null when no bean is set.
        this.pageLoader?.loadPage(1, 0, NetClient.getInstance().retrofit
                .create(IotApiService::class.java).getDevKwhStat(
                SignedParams().run {
                // params are assigned first so that buildSignedParams works on the query values.
                params = buildQueryParams()
                    buildSignedParams()
            }
            ))
        binding.b.description.isEnabled = false
        binding.b.axisRight.isEnabled = false
        binding.b.xAxis.position =
            XAxis.XAxisPosition.BOTTOM
        binding.b.setPinchZoom(true)
        // Granularity 1, once enabled, keeps x axis labels at least one unit apart, so pinch zoom
        // does not create labels between whole x steps.
        binding.b.xAxis.granularity = 1.0f
        binding.b.xAxis.isGranularityEnabled = true
        binding.b.xAxis.valueFormatter =
            XAxisTimeFormatter()
        val chartMarkerView = ChartMarkerView(this, R.layout.custom_marker_view)
        chartMarkerView.setChartView(binding.b)
        binding.b.setMarker(chartMarkerView)
        binding.b.legend.verticalAlignment =
            Legend.LegendVerticalAlignment.TOP
        binding.b.legend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.RIGHT
        binding.b.legend.orientation =
            Legend.LegendOrientation.HORIZONTAL
        val deviceId = deviceBean ?. id
        // Current server time in seconds. The window below covers the preceding 86400 s, one day:
        // j = 1,000,000 gives begin_time 913600 and end_time 1000000.
        val j = currentServerTimeMillis / 1000
        val apiService: IotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, signedParams, "userid", "deviceid", deviceId)
        signedParams.putParam("begin_time", (j - 86400).toString())
        signedParams.putParam("end_time", j.toString())
        // A single request with pagesize 400 and curpage 1 returns at most 400 records for that
        // day; it is separate from the paged log list.
        autoDisposeSingle(apiService.getAirSwitchDataList(
            CameraV2Helpers.buildMap(
                signedParams, "pagesize", "400", "curpage", "1"
            )
        ), this).subscribe(KwHStatisticsSubscriber(this))
    }

    /**
     * curpage and pagesize are always strings, and deviceid is null when no bean is set. With
     * currentPage 3 the map holds curpage "3", pagesize "20" and type "1".
     */
    fun buildQueryParams(): HashMap<String, Any?> {
        val userId = BaseApplication.userId
        val deviceId = deviceBean?.id
        val j = this.currentPage.toString()
        return hashMapOf<String, Any?>(
            "userid" to userId, "deviceid" to deviceId, "type" to logType, "curpage" to j, "pagesize" to "20"
        )
    }

    override fun onDestroy() {
        val chart: LineChart? = binding.b
        if (chart != null) {
            chart.clearAnimation()
            chart.stopNestedScroll()
            // Formatter, marker, listener and data are cleared so the chart keeps no references to
            // objects made for this activity, such as the marker view built with it, after
            // destruction.
            chart.xAxis.valueFormatter = null
            chart.marker = null
            chart.setOnChartValueSelectedListener(null)
            chart.setData(null)
            chart.clear()
        }
        // Dropping the line set references lets them be released along with the cleared chart
        // data.
        this.primaryDataSet = null
        this.secondaryDataSet = null
        super.onDestroy()
    }

    companion object {
        /**
         * Builds a dashed line set: 10 px drawn and 5 px gap, starting at phase 0, drawn as a
         * horizontal bezier. The same i is the line colour and the circle colour.
         */
        fun createDataSet(activity: DeviceKwHStatisticsActivity, list: ArrayList<*>, str: String, i: Int): LineDataSet =
            LineDataSet(list as List<Entry>, str).apply {
                this.enableDashedLine(10.0f, 5.0f, 0.0f)
                this.setColor(i)
                this.setCircleColor(i)
                // Circles are drawn at each entry in colour i, so single readings stay visible on
                // the dashed curve.
                this.setDrawCircles(true)
                this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            }
    }
}
