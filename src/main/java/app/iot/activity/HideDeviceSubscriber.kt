/*
 * Receives the result of a device-list request for DeviceHideActivity. On a successful result it
 * stores the list in the activity, hands it to the adapter and attaches the item click listener.
 * Both onError and onComplete stop the swipe-refresh spinner.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceListBean

class HideDeviceSubscriber(val activity:DeviceHideActivity):ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // Throws ClassCastException if the emitted item is not a JsonResultBeanNew.
        val jrb=t as JsonResultBeanNew<*>
        if (NetClient.checkResult(jrb)) {
            activity.devices=(jrb.data as DeviceListBean?)?.list
            activity.adapter.setNewData(activity.devices)
            activity.adapter.setOnItemClickListener(HideDeviceListener(activity))
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.swipeRefresh.isRefreshing=false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.swipeRefresh.isRefreshing=false
        // The empty view is attached only once the stream completes, after any data was set.
        if (activity.emptyView!=null){
            activity.adapter.emptyView=activity.emptyView
        }
    }
}
