/*
 * Observes the chat setting request: any delivered result shows the success toast without checking
 * the result's content, and errors go to RetrofitClient.handleError.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

class DeviceCareChatSetResultObserver(private val activity: DeviceCareChatSetActivity) :
    ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        activity.showToastRes(R.string.control_success)
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }
}
