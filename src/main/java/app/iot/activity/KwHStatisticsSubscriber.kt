/*
 * Turns an air-switch statistics list into a line chart on DeviceKwHStatisticsActivity. onNext
 * builds power (W) and cumulative consumption (KwH) entries from the same records and stores both
 * data sets on the activity. It then shows only the set that statisticsType modulo 4 selects.
 * onComplete and onError stop the swipe refresh on view d, and onError also hides the chart in
 * view b.
 */
package app.iot.activity

import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.LanguageUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import java.util.Calendar
import java.util.Collections
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AirSwitchDataBean
import zhy.iot.databinding.ActivityDeviceAirSwitchStatisticsBinding

class KwHStatisticsSubscriber(private val activity: DeviceKwHStatisticsActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).d.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).b.visibility = View.GONE
        (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).d.isRefreshing = false
    }

    override fun onNext(t: Any) {
        val result = t as JsonResultListBeanNew<*>
        // If the check fails, the chart and the stored data sets stay as they were.
        if (CameraV2Helpers.checkListResult(result, "resultBean", result)) {
            val powerEntries = ArrayList<Entry>()
            val consumptionEntries = ArrayList<Entry>()
            val datalist = result.data?.list
            if (!datalist.isNullOrEmpty()) {
                // x values are seconds since 08:00 of the first record's day
                val calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
                // addtime is in epoch seconds, so it is multiplied by 1000 for the calendar. The
                // calendar then keeps that date in the default time zone and resets the time to
                // 08:00.
                calendar.timeInMillis = (datalist[0] as AirSwitchDataBean).addtime.toLong() * 1000
                calendar[Calendar.HOUR_OF_DAY] = 8
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                // Example: a first record at 14:30 gives a base of 08:00 that day, so its x value
                // is 23400 (6.5 h). Records earlier than 08:00 get negative x values.
                val timeInMillis = calendar.timeInMillis / 1000
                // The reversal happens in place on the response list, after the base has been
                // taken from the original first element, so entries are added in the reverse of
                // the received order.
                Collections.reverse(datalist)
                for (item in datalist) {
                    val bean = item as AirSwitchDataBean
                    powerEntries.add(Entry((bean.addtime.toLong() - timeInMillis).toFloat(), bean.power.toFloat(), "W"))
                    consumptionEntries.add(Entry((bean.addtime.toLong() - timeInMillis).toFloat(), bean.power_consumption.toFloat(), "KwH"))
                }
            }
            // Both sets are rebuilt on every successful response, so an empty or null list yields
            // empty sets rather than keeping the old ones.
            activity.primaryDataSet = DeviceKwHStatisticsActivity.createDataSet(activity, powerEntries, activity.getString(R.string.electric_power_w), Color.rgb(89, 199, 250))
            activity.secondaryDataSet = DeviceKwHStatisticsActivity.createDataSet(activity, consumptionEntries, activity.getString(R.string.electric_accumulated_power_kwh), Color.rgb(137, 230, 81))
            activity.primaryDataSet?.setDrawValues(false)
            (activity.secondaryDataSet as LineDataSet).setDrawValues(false)
            val dataSets = ArrayList<LineDataSet>()
            // Only remainders 0 and 1 select a set; remainders 2 and 3 leave dataSets empty, which
            // hides the chart below.
            val kWhDataType = activity.statisticsType % 4
            if (kWhDataType == 0) {
                val primaryDataSet = activity.primaryDataSet
                if (primaryDataSet != null) {
                    dataSets.add(primaryDataSet)
                }
            } else if (kWhDataType == 1) {
                val secondaryDataSet = activity.secondaryDataSet
                if (secondaryDataSet != null) {
                    dataSets.add(secondaryDataSet)
                }
            }
            
            // Even when the chart is hidden, an empty LineData is still assigned and the chart is
            // redrawn.
            if (dataSets.isEmpty()) {
                (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).b.visibility = View.GONE
            }
            
            val data = LineData(dataSets as List<ILineDataSet>)
            // calcMinMax and notifyDataChanged recompute the value bounds before the data is
            // handed to the chart and invalidated.
            data.calcMinMax()
            data.notifyDataChanged()
            
            (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).b.data = data
            (activity.binding as ActivityDeviceAirSwitchStatisticsBinding).b.invalidate()
        }
    }
}
