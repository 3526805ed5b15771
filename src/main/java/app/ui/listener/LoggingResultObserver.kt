/*
 * Checks each JsonResultBeanNew reply with NetClient.checkResult, ignoring the outcome, and passes
 * errors to NetClient.handleError; KLog.e is called with no arguments on subscribe, on each reply
 * and on completion.
 */
package app.ui.listener

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class LoggingResultObserver : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val deviceId = t as JsonResultBeanNew<*>
        KLog.e()
        NetClient.checkResult(deviceId)
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {
        KLog.e()
    }
}
