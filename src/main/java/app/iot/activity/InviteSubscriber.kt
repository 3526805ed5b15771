/*
 * Handles a request response for DeviceCareContactSosActivity. An accepted result, as judged by
 * CameraV2Helpers.checkResult, shows the invite_success toast and reloads the members. Errors are
 * passed to NetClient.handleError, and completion is only logged.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import network2.NetClient
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.R

class InviteSubscriber(val activity: DeviceCareContactSosActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val jrbn = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            activity.showToastRes(R.string.invite_success)
            // The reload runs only on an accepted result; a rejected one changes nothing on
            // screen.
            activity.loadMembers()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
