package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareRemindListBinding

/**
 * Result handler for a remind change. The refresh spinner is cleared in both onComplete and
 * onError, so neither ending leaves it spinning.
 */
class DeviceCareRemindObserver(val activity: DeviceCareRemindListActivity) : Observer<Any> {
    override fun onComplete() {
        KLog.e()
        activity.binding.srl.isRefreshing =
            false
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.srl.isRefreshing =
            false
    }

    override fun onNext(t: Any) {
        val baseResultBean = t as JsonResultBeanNew<*>
        if (NetClient.checkResult(baseResultBean)) {
            activity.showToast(activity.getString(R.string.change_success))
            // Reloads the list after a successful change. A null deviceBean passes a null id.
            activity.loadReminds(activity?.deviceBean?.id)
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

}
