/*
 * Observes the save request of the time add or edit screen. A reply that checkBaseResult accepts
 * shows the control success toast and closes the screen; otherwise the screen stays open, and
 * errors go to RetrofitClient.handleError.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

class TimeAddResultObserver(private val activity: TimeAddOrEditActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (RetrofitClient.checkBaseResult(resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
