/*
 * Handles the reply to an account edit request from AccountEditActivity. It shows a success toast
 * only when CameraV2Helpers.checkResult accepts the result. Any stream error goes to
 * NetClient.onError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class AccountEditSingleLoginObserver(val activity: AccountEditActivity) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: JsonResultBeanNew<*>) {
        val checkSuccess = CameraV2Helpers.checkResult(t, "resultBean", t)
        if (checkSuccess) {
            activity.showToastRes(R.string.control_success)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.onError(e)
    }

    override fun onComplete() {
    }
}
