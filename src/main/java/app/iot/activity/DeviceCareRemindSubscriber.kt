/*
 * Receives the care-reminder list response for DeviceCareRemindListActivity. A list that passes
 * NetClient.checkListResult replaces the adapter's data. Completion and error both stop the
 * swipe-refresh spinner. Only completion installs the empty-state view on the adapter, so it is
 * never set after an error.
 */
package app.iot.activity

import android.view.LayoutInflater
import android.widget.TextView
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareRemindListBinding

class DeviceCareRemindSubscriber(private val activity: DeviceCareRemindListActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        KLog.e()
        activity.binding.srl.isRefreshing = false
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_time, null)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = activity.getString(R.string.tip_empty_remind)
        // A new empty view is inflated on every completion.
        activity.adapter.setEmptyView(emptyView)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.srl.isRefreshing = false
    }

    override fun onNext(t: Any) {
        val result = t as JsonResultListBeanNew<*>
        if (NetClient.checkListResult(result)) {
            val newMsgList = result.data?.list
            // A null list leaves the adapter's current data unchanged.
            if (newMsgList != null) {
                activity.adapter.setNewData(newMsgList)
            }
        }
    }
}
