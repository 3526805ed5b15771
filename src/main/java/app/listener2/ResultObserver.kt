/*
 * Passes each JsonResultBeanNew reply to NetClient.checkResult and ignores its outcome, sends
 * errors to NetClient.handleError, and throws ClassCastException for any other reply type.
 */
package app.listener2

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
class ResultObserver : observer.ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val deviceId = t as JsonResultBeanNew<*>
        NetClient.checkResult(deviceId)
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {}
}
