/*
 * Observes an invite request for the care chat settings screen. It shows an invite_success toast
 * when the result check passes and passes errors to the shared network error handler. Subscribe
 * and complete are only logged.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R

class InviteResultObserver(
    private val activity: DeviceCareChatSetActivity
) : ResultObserver<JsonResultBeanNew<*>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        // When the check fails, this observer shows nothing.
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.invite_success)
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
