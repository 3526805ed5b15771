/*
 * Handles the reply to a care-contact invite. When CameraV2Helpers.checkResult accepts the result,
 * it shows the invite-success toast and reloads the member list so the new contact appears. A
 * rejected result does nothing further here, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.R

class DeviceCareContactInviteObserver(val activity: DeviceCareContactActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(data: Any) {
        val result = data as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            activity.showToastRes(R.string.invite_success)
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
