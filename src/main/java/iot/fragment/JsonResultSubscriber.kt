/*
 * Casts each emitted value to JsonResultBean, logs, and hands it to NetClient.checkBaseResult;
 * errors go to NetClient.handleError, while subscription and completion do nothing.
 */
package iot.fragment

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient

class JsonResultSubscriber : ResultObserver<Any> {
    override fun onNext(o: Any) {
        // An emission that is not a JsonResultBean throws ClassCastException here.
        val jsonResultBean = o as JsonResultBean<*>
        KLog.e()
        NetClient.checkBaseResult(jsonResultBean)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
