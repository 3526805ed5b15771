/*
 * Handles the reply to a time setting change: success shows a toast and reloads the device's time
 * list, and completion stops the pull-to-refresh spinner.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class TimeSettingObserver(
    private val activity: TimeSettingActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        KLog.e()
        activity.binding.refreshLayout.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        // onComplete is not called after an error, so this path leaves refreshLayout's refreshing
        // state as it is.
        NetClient.handleError(e)
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultBean<*>
        if (NetClient.checkBaseResult(result)) {
            activity.showToast(activity.getString(R.string.change_success))
            activity.loadTimeList(activity.device?.id)
        }
    }

}
