/*
 * Observer that only logs each callback through KLog and discards both the response and any error.
 * It holds no activity reference.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver

class LogResultObserver : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(jsonResultBean: JsonResultBean<*>) {
        KLog.e()
    }

    // Errors are ignored
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        KLog.e()
    }
}
