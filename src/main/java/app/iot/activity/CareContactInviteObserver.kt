/*
 * Handles the reply to a care contact invitation. When the result passes the check it shows an
 * invite-success toast and has the activity reload its member list, so that the new contact
 * appears. Errors go to the shared network error handler.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import ipcamera.util.CameraV2Helpers
import zhy.iot.R

class CareContactInviteObserver : ResultObserver<Any> {
    val activity: DeviceCareContactSosActivity
    constructor(activity: DeviceCareContactSosActivity) {
        this.activity = activity
    }
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable?) {
        NetClient.handleError(e!!)
    }

    override fun onNext(t: Any?) {
        t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(t, "resultBean", t)){
            activity.showToastRes(R.string.invite_success)
            activity.loadMembers()
        }
    }
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
