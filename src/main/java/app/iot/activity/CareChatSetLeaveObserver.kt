/*
 * Handles the result of a request sent from DeviceCareChatSetActivity. When NetClient.checkResult
 * accepts the JsonResultBeanNew, it shows a control-success toast and calls MainActivity.start4
 * with 22. Failures go only to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class CareChatSetLeaveObserver(
    val activity: DeviceCareChatSetActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        val jrbn = value as JsonResultBeanNew<*>
        if (NetClient.checkResult(jrbn)) {
            activity.showToastRes(R.string.control_success)
            MainActivity.start4(activity, 22)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

}
