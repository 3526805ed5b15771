/*
 * Handles the response of a chat-setting request. It shows a control-success toast when
 * `NetClient.checkResult` passes, and sends errors to `NetClient.handleError`.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareChatSetObserver(
    val activity: DeviceCareChatSetActivity,
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        // The bare cast smart-casts `result` for the check below, and throws if the type does not
        // match.
        result as JsonResultBeanNew<*>
        if (NetClient.checkResult(result)) this.activity.showToastRes(R.string.control_success)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
