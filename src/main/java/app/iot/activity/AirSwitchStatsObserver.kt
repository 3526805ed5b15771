/*
 * Turns a list response of air switch records into four line series for the statistics chart:
 * voltage, current, power and accumulated consumption. onNext fills all four series, stores them
 * in the activity's firstDataSet to fourthDataSet fields, and draws only the one that
 * statisticsType modulo 4 picks. onError passes the throwable to NetClient's handler, hides the
 * chart and stops the swipe refresh spinner. onComplete also stops the spinner.
 */
package app.iot.activity

import android.graphics.Color
import android.view.View
import network2.NetClient as RetrofitClient
import com.github.mikephil.charting.data.Entry
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.LanguageUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AirSwitchDataBean
import zhy.iot.databinding.ActivityDeviceAirSwitchStatisticsBinding

/**
 * Reads and writes the activity's binding, statisticsType and data set fields, and holds no state
 * of its own.
 */
class AirSwitchStatsObserver(val activity: DeviceAirSwitchStatisticsActivity) :
    ResultObserver<Any> {
    /**
     * Only logs. The Disposable is not kept, so this observer never cancels the request itself.
     */
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
        with(activity.binding as ActivityDeviceAirSwitchStatisticsBinding) {
            chart.visibility = View.GONE
            swipeRefresh.isRefreshing = false
        }
    }

    override fun onComplete() {
        (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).swipeRefresh.isRefreshing =
            false
    }

    override fun onNext(o: Any) {
        // The cast is unchecked, so a list of another element type gets past here and fails only
        // when a record is read. Nothing is drawn unless checkListResult accepts the bean.
        @Suppress("UNCHECKED_CAST")
        val resultBean = o as JsonResultListBeanNew<AirSwitchDataBean>?
        if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {

            // All four lists get one entry per record with the same x, so the series line up point
            // for point.
            val voltageList = ArrayList<Entry>()
            val electricityList = ArrayList<Entry>()
            val powerList = ArrayList<Entry>()
            val totalPowerList = ArrayList<Entry>()
            resultBean?.data?.list?.let { airSwitchDataList ->
                // x values are seconds since 08:00 of the first record's day
                val gs = Calendar.getInstance(LanguageUtils.getLocale())
                // addtime is read as seconds and scaled to milliseconds. Hour, minute and second
                // are then overwritten in the Calendar's time zone. For example, a first record at
                // 10:30 gives a timeStart of 08:00 that day, so its x is 9000. Records before
                // 08:00 get a negative x.
                gs.timeInMillis = airSwitchDataList[0].addtime.toLong() * 1000
                gs[Calendar.HOUR_OF_DAY] = 8
                gs[Calendar.MINUTE] = 0
                gs[Calendar.SECOND] = 0
                val timeStart = gs.timeInMillis / 1000
                // The reversal comes after timeStart is read, so the anchor day comes from the
                // record that was first in received order. It reverses the bean's own list in
                // place, and the entries are appended in the opposite of the received order.
                Collections.reverse(airSwitchDataList)
                for (record in airSwitchDataList) {
                    // The third Entry argument is the unit string, kept as the entry's data
                    // object.
                    voltageList.add(
                        Entry(
                            (record.addtime.toLong() - timeStart).toFloat(),
                            record.voltage.toFloat(),
                            "V"
                        )
                    )
                    electricityList.add(
                        Entry(
                            (record.addtime.toLong() - timeStart).toFloat(),
                            record.current.toFloat(),
                            "mA"
                        )
                    )
                    powerList.add(
                        Entry(
                            (record.addtime.toLong() - timeStart).toFloat(),
                            record.power.toFloat(),
                            "W"
                        )
                    )
                    totalPowerList.add(
                        Entry(
                            (record.addtime.toLong() - timeStart).toFloat(),
                            record.power_consumption.toFloat(),
                            "KwH"
                        )
                    )
                }
            }
            // The data sets are built even when the lists are empty, and each quantity has a fixed
            // colour.
            activity.firstDataSet = DeviceAirSwitchStatisticsActivity.createLineDataSet(
                activity,
                voltageList,
                activity.getString(R.string.electric_voltage_v),
                Color.rgb(140, 234, 255)
            )
            activity.secondDataSet = DeviceAirSwitchStatisticsActivity.createLineDataSet(
                activity,
                electricityList,
                activity.getString(R.string.electric_current_ma),
                Color.rgb(250, 104, 104)
            )
            activity.thirdDataSet = DeviceAirSwitchStatisticsActivity.createLineDataSet(
                activity,
                powerList,
                activity.getString(R.string.electric_power_w),
                Color.rgb(89, 199, 250)
            )
            activity.fourthDataSet = DeviceAirSwitchStatisticsActivity.createLineDataSet(
                activity,
                totalPowerList,
                activity.getString(R.string.electric_accumulated_power_kwh),
                Color.rgb(137, 230, 81)
            )
            // Hides the numeric label beside each point on all four series.
            activity.firstDataSet?.setDrawValues(false)
            activity.secondDataSet?.setDrawValues(false)
            activity.thirdDataSet?.setDrawValues(false)
            activity.fourthDataSet?.setDrawValues(false)
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            // For example, a statisticsType of 5 gives 1, the current series. A negative
            // statisticsType gives a negative remainder in Kotlin, matches no branch and leaves
            // dataSets empty.
            when (activity.statisticsType % 4) {
                0 -> {
                    activity.firstDataSet?.let { dataSets.add(it) }
                }

                1 -> {
                    activity.secondDataSet?.let { dataSets.add(it) }
                }

                2 -> {
                    activity.thirdDataSet?.let { dataSets.add(it) }
                }

                3 -> {
                    activity.fourthDataSet?.let { dataSets.add(it) }
                }
            }
            (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).apply {
                // The chart is only hidden here. The empty LineData is still assigned below.
                if (dataSets.isEmpty()) {
                    chart.visibility = View.GONE
                }
                val lineData = LineData(dataSets)
                // calcMinMax and notifyDataChanged recompute the bounds before the data is
                // assigned, and invalidate then redraws the chart with it.
                lineData.calcMinMax()
                lineData.notifyDataChanged()
                chart.data = lineData
                chart.invalidate()
            }

        }
    }


}
