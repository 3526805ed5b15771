package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import anetwork.channel.aidl.ResultCheckerShortcuts
import zhy.iot.R

/**
 * A toast is shown only when NetClient accepts the result. Errors go to NetClient.handleError, and
 * completion only logs.
 */
class DeviceSettingResultObserver(private val activity: DeviceSettingActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        // Answers come as JsonResultBean or, for third-party control, JsonResultBeanNew.
        if (NetClient.checkResult(t)) {
            activity.run {
                showToast(getString(R.string.control_success));
            }
        }
    }
}
