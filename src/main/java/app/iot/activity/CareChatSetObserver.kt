/*
 * Reports the result of a care chat settings request: a successful result shows a success toast,
 * and failures go to the network error handler, while subscribe does nothing and complete only
 * logs.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R

class CareChatSetObserver : ResultObserver<Any> {
    val activity: DeviceCareChatSetActivity

    constructor(activity: DeviceCareChatSetActivity) {
        this.activity = activity
    }

    override fun onSubscribe(d: Disposable?) {
    }

    override fun onNext(t: Any?) {
        t as JsonResultBeanNew<*>
        if (NetClient.checkResult(t)) activity.showToastRes(R.string.control_success)
    }

    override fun onError(e: Throwable?) {
        NetClient.handleError(e!!)
    }


    override fun onComplete() {
        KLog.e()
    }
}
