/*
 * Handles a response for FamilyMemberDetailActivity. Errors go to NetClient.handleError. When
 * CameraV2Helpers.checkResult accepts the response, the user sees a control-success toast and the
 * screen closes. A rejected response leaves the screen open, and this class shows no message for
 * it.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class FamilyMemberDetailObserver(private val activity: FamilyMemberDetailActivity) : ResultObserver<Any> {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(data: Any?) {
        val resultBean = data as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
