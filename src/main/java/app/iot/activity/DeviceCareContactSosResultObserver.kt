/*
 * Observes the SOS contact add request. A result that passes checkBaseResult shows a success toast
 * and reloads the member list; a failed result does nothing here, and errors go to
 * RetrofitClient.handleError.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactSosResultObserver(private val activity: DeviceCareContactSosActivity) :
    ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        if (RetrofitClient.checkBaseResult(resultBean)) {
            activity.showToastRes(R.string.add_success)
            activity.loadMembers()
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
