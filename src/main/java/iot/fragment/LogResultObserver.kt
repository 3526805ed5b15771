/*
 * Consumes a request result only for logging. onNext casts the value to JsonResultBean and writes
 * a KLog line, and errors go to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient

class LogResultObserver() : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        result as JsonResultBean<*>
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
