/*
 * Observer for requests whose result needs no handling beyond logging. It logs on subscribe and on
 * each result, runs the shared result check and ignores what it returns, and passes errors to the
 * shared error handler.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver

class ResultLoggingObserver : ResultObserver<JsonResultBeanNew<*>> {

    override fun onComplete() {
        // No-op
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        KLog.e()
        RetrofitClient.checkResult(resultBean)
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
