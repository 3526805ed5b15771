/*
 * Observes the scene delete request. Once checkBaseResult accepts the reply, it shows the delete
 * success toast and closes the screen; a rejected reply leaves the screen open, and errors go to
 * RetrofitClient.handleError.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

class NetSceneResultObserver(private val activity: NetSceneActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (RetrofitClient.checkBaseResult(resultBean)) {
            activity.showToast(activity.getString(R.string.del_success))
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
