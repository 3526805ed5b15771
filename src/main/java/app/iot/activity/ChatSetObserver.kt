/*
 * Shows the control-success toast for DeviceCareChatSetActivity whenever a response arrives, and
 * passes errors to NetClient.handleError.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R

class ChatSetObserver(private val activity: DeviceCareChatSetActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // The cast throws if the value is not a JsonResultBeanNew; the bean's contents are not
        // read.
        val resultBean = o as JsonResultBeanNew<*>
        activity.showToastRes(R.string.control_success)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
