/*
 * Loads the time setting list into TimeSettingActivity's adapter. A result that passes
 * NetClient.checkBaseResult replaces the adapter's data with its list, and errors go to
 * NetClient.handleError. Both paths end in onComplete, which stops the spinner and sets the
 * empty_time layout as the adapter's empty view.
 */
package app.iot.activity

import observer.ResultObserver
import android.view.LayoutInflater
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceTimeBean as TimeBean
import zhy.iot.databinding.ActivityTimeSettingBinding

class TimeSettingListObserver(private val activity: TimeSettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        val b = o as JsonResultBean<*>
        // A failed check keeps the adapter's previous data, and a null list is passed to
        // setNewData as null.
        if (NetClient.checkBaseResult(b)) {
            // The list is cast twice, first to the bean type and then to ArrayList<Any>? for the
            // adapter. Because of erasure, neither cast checks the element types at runtime.
            @Suppress("UNCHECKED_CAST")
            val list = b.getList() as ArrayList<TimeBean>?
            @Suppress("UNCHECKED_CAST")
            activity.adapter.setNewData(list as ArrayList<Any>?)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        onComplete()
    }

    /**
     * The spinner is stopped and the empty view attached only here. An error ends the stream
     * without onComplete, so onError calls this as well.
     */
    override fun onComplete() {
        KLog.e()

        (activity.getBinding() as ActivityTimeSettingBinding).refreshLayout.isRefreshing = false
        // A new empty view is inflated on every call, so each completion or error replaces the
        // previous one.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_time, null)
        activity.adapter.setEmptyView(emptyView)
    }
}
