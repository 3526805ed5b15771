/*
 * Consumes a response without acting on it. onNext only casts the value, so any other type throws
 * ClassCastException.
 */
package ipcamera.util

import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class NoOpObserver : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(o: Any) {
        o as JsonResultBean<*>
    }
    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {}
}
