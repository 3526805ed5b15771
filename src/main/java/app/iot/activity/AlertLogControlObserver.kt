/*
 * Handles the response to a control request for DeviceCareAlertLogActivity: when
 * CameraV2Helpers.checkResult accepts it, the control-success toast is shown and the activity
 * finishes, and errors go to NetClient.handleError.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import ipcamera.util.CameraV2Helpers

class AlertLogControlObserver(private val activity: DeviceCareAlertLogActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        // checkResult gets the bean twice, with a label string between; a false result leaves the
        // activity open with no toast.
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.control_success)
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
