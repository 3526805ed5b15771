/*
 * Receives the reply to an alert-handling request made from DeviceCareAlertHandleActivity. When
 * CameraV2Helpers.checkResult accepts the reply, it shows a success toast and closes the activity.
 * Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareAlertHandleObserver(val activity: DeviceCareAlertHandleActivity) :
    ResultObserver<JsonResultBeanNew<String>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBeanT: JsonResultBeanNew<String>) {

        // A rejected result returns here, so the activity stays open and shows no success toast.
        if (!CameraV2Helpers.checkResult(resultBeanT, "resultBean", resultBeanT)) {
            return
        }

        activity.showToastRes(R.string.control_success)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
