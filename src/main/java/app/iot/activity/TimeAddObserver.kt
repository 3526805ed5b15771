/*
 * Handles the reply to adding a timed task from TimeAddOrEditActivity: when
 * NetClient.checkBaseResult accepts it, a success toast is shown and the screen closes.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * Observer for adding time task.
 */
class TimeAddObserver(private val activity: TimeAddOrEditActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val resultBean = t as JsonResultBean<*>
        // A rejected result leaves the screen open without a message, and errors go to
        // NetClient.handleError.
        if (NetClient.checkBaseResult(resultBean)) {
            val string = activity.getString(R.string.add_success)
            activity.showToast(string)
            activity.finish()
        }
    }

    override fun onComplete() {
        KLog.e()
    }
}
