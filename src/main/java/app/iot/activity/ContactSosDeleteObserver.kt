/*
 * Handles the response to deleting an SOS contact on DeviceCareContactSosActivity: when
 * CameraV2Helpers.checkResult accepts it, a delete-success toast is shown and the member list is
 * loaded again while the screen stays open.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import ipcamera.util.CameraV2Helpers

class ContactSosDeleteObserver(private val activity: DeviceCareContactSosActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.del_success)
            // loadMembers is called instead of finish, so the user stays on this activity.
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
