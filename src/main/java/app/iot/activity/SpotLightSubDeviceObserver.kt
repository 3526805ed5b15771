package app.iot.activity

import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean

/**
 * The members of a spot light group for the slave-removal screen: each listed device found in the
 * cache is shown unmarked ("00"); the list stops refreshing however the request ends.
 */
class SpotLightSubDeviceObserver(private val activity: DeviceSpotLightMeshDelSubActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultListBeanNew<*>
        if (!NetClient.checkListResult(result)) return
        activity.items.clear()
        for (added in result.data?.list ?: ArrayList<Any>()) {
            val device = DeviceCache.getInstance().findDeviceById((added as AddDeviceBean).deviceid) ?: continue
            device.dev_state = "00"
            activity.items.add(device)
        }
        activity.adapter.setNewData(activity.items)
        activity.mViewEmpty?.let { activity.adapter.setEmptyView(it) }
    }

    override fun onError(e: Throwable) {
        activity.binding.srl.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.srl.isRefreshing = false
    }
}
