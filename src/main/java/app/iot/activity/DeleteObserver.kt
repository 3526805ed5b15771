/*
 * Handles the reply to a delete request from the time add-or-edit screen: when the response passes
 * the base result check it shows the delete-success toast and closes that activity, while any
 * error goes to the shared network error handler.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R

class DeleteObserver(private val activity: TimeAddOrEditActivity) : ResultObserver<JsonResultBean<*>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        // A reply that fails this check leaves the screen open and shows no toast.
        if (RetrofitClient.checkBaseResult(resultBean)) {
            val string = activity.getString(R.string.del_success)
            activity.showToast(string)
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
