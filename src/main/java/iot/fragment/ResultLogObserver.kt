/*
 * A minimal observer. On success it casts the result and writes an empty KLog.e entry, and on
 * error it defers to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class ResultLogObserver : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(o: Any) {
        // The cast throws if the emitted value is not a JsonResultBean. Otherwise the result is
        // not used.
        o as JsonResultBean<*>
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {}


}
