/*
 * Handles the response of a delete request made from the care chat settings screen. When the
 * parameter check passes, it confirms the deletion and closes the screen, and errors are passed to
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

class DeviceCareChatSetSubscriber(private val activity: DeviceCareChatSetActivity) :
    ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        // The screen stays open unless the check passes.
        if (CameraV2Helpers.checkParamResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.del_success)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
