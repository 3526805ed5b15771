/*
 * Handles the server reply to an add-room request for AddRoomActivity. When the reply passes the
 * client's result check, it shows a success toast, asks the home page to refresh and closes the
 * screen. Errors go to the shared network error handler.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class AddRoomObserver(val context: AddRoomActivity) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        // A reply that fails the check leaves the screen open and does nothing further here.
        if (RetrofitClient.checkResult(resultBean)) {
            context.let {
                it.showToast(it.getString(R.string.add_success))
                HomeNewFragment.postHomePageUpdate()
                it.finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
