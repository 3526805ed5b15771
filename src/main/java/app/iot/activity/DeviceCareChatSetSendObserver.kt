/*
 * Observes a care-chat settings send: shows a success toast when NetClient.checkResult accepts the
 * reply, passes errors to NetClient.handleError and only logs on completion.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareChatSetSendObserver(private val activity: DeviceCareChatSetActivity) :
    ResultObserver<Any> {

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException if anything else is emitted.
        o as JsonResultBeanNew<*>
        if (NetClient.checkResult(o)) activity.showToastRes(R.string.control_success)
    }

    override fun onSubscribe(d: Disposable) {
    }


}
