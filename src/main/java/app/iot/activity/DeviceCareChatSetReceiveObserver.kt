package app.iot.activity

import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * Any value emitted is shown as a success toast; its content is not checked.
 */
class DeviceCareChatSetReceiveObserver(
    val activity: DeviceCareChatSetActivity
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        activity.showToastRes(R.string.control_success)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
