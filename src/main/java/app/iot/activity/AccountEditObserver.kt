/*
 * Handles the result of an account edit request: when CameraV2Helpers.checkResult accepts the
 * response, a success toast is shown on the activity, and any stream error goes to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class AccountEditObserver(private val activity: AccountEditActivity) : ResultObserver<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()

    }

    override fun onNext(resultBean: Any?) {
        // The cast throws ClassCastException if the emitted value is not a JsonResultBeanNew.
        val jrbn = resultBean as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            activity.showToastRes(R.string.control_success)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
