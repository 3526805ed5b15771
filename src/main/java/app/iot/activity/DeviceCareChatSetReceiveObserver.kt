package app.iot.activity

import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * A result that passed NetClient's check is shown as a success toast; a failed one shows the
 * server's message.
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
        if (NetClient.checkResult(t)) activity.showToastRes(R.string.control_success)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
