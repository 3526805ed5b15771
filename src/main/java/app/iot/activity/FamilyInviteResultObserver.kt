/*
 * Handles the family-invite request for FamilyInviteActivity: when CameraV2Helpers.checkResult
 * accepts the JsonResultBeanNew, it shows a success toast and closes the screen, and errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import ipcamera.util.CameraV2Helpers
import zhy.iot.R

class FamilyInviteResultObserver(private val activity: FamilyInviteActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        var result = t as JsonResultBeanNew<*>;
        // A result that checkResult rejects leaves the activity open, and completion does nothing.
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            activity.run {
                showToast(getString(R.string.control_success))
                finish()
            }

        }
    }
}
