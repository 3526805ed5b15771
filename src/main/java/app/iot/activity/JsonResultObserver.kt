/*
 * Observer for requests whose reply is only validated: each value is cast to JsonResultBeanNew and
 * passed to NetClient.checkResult, errors go to NetClient.handleError, and completion is only
 * logged.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class JsonResultObserver : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(o: Any?) {
        val resultBean = o as JsonResultBeanNew<*>
        NetClient.checkResult(resultBean)

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
