/*
 * Handles the response to a template submit on ProjectDeviceTemplateActivity: when
 * CameraV2Helpers.checkResult accepts it, the submit-success toast is shown and the activity
 * finishes, and errors go to NetClient.handleError.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import ipcamera.util.CameraV2Helpers
import zhy.iot.R

class TemplateSubmitObserver(private val activity: ProjectDeviceTemplateActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        // A false check leaves the activity open with no toast, so the user can submit again.
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.submit_success)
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
