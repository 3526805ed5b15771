/*
 * Observes a request issued from DeviceCareContactActivity. On a result accepted by
 * CameraV2Helpers.checkResult it shows a success toast and reloads the member list. Rejected
 * results stop without further action here, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceCareContactRemoveObserver(private val activity: DeviceCareContactActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrbn: JsonResultBeanNew<*> = t as JsonResultBeanNew<*>
        if (!CameraV2Helpers.checkResult(
                jrbn,
                "resultBean",
                jrbn
            )
        ) {
            return
        }
        activity.showToastRes(R.string.control_success)
        // The list is reloaded rather than edited locally, so the screen shows what loadMembers
        // returns.
        activity.loadMembers()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
