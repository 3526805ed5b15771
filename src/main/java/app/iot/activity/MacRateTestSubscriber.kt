/*
 * Builds the candidate device list for the rate test screen from a device-list response.
 * Qualifying devices are appended to the activity's results. Each one is then subscribed to its
 * sub-device state events, and the adapter is filled and given click listeners. Both the error
 * path and the complete path make f clickable again.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import eventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.DeviceUnSelectBean
import zhy.iot.bean.TypeLowPower

class MacRateTestSubscriber(private val activity: MacRateTestActivity) : ResultObserver<JsonResultBeanNew<*>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        // New entries are appended to the activity's existing list, which is not cleared here.
        val results = activity.results
        if (NetClient.checkResult(resultBean)) {
            (resultBean.data as DeviceListBean?)?.list?.forEach { bean ->
                if (DeviceFactory.getDevice(bean.type).let { it !is TypeLowPower && bean.fenlunum == "01" })
                    results.add(DeviceUnSelectBean(true, bean))
            }
            // 为每个设备订阅子设备状态
            results.mapNotNull { it.deviceBean }
                .forEach {
                    // The event key joins "SubDevState" with the device's macaddress, type and
                    // subnum plus a fixed "01". It must match the key used by whoever posts these
                    // events.
                    val key = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "SubDevState",
                        it.macaddress,
                        it.type,
                        it.subnum,
                        "01"
                    )
                    // Observing with the activity as lifecycle owner ties each subscription to the
                    // screen's lifecycle.
                    LiveEventBus.Holder.INSTANCE
                        .get(key)
                        .observe(activity, EventObserver(3, activity, it))
                }
            activity.unselectedAdapter.apply {
                setNewData(results)
                setOnItemClickListener(MacRateItemClickListener(activity))
                setOnItemChildClickListener(MacRateItemClickListener(activity))
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // f is re-enabled on failure as well as on completion, so a failed request does not leave
        // it unclickable.
        activity.binding.f.isClickable = true
    }

    override fun onComplete() {
        activity.binding.f.isClickable = true
    }
}
