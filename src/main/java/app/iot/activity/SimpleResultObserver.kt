/*
 * Observer for requests whose outcome the caller does not act on. Errors go to
 * NetClient.handleError, and each result is checked by NetClient.checkResult, whose return value
 * is ignored.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class SimpleResultObserver : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The cast throws if the result is not a JsonResultBeanNew.
        NetClient.checkResult(t as JsonResultBeanNew<*>)
    }
}
