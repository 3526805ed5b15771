/*
 * Handles the reply to removing an SOS contact. On an accepted result it shows a success toast and
 * reloads the members so the list reflects the removal, while errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactSosRemoveObserver(
    val activity: DeviceCareContactSosActivity
) : ResultObserver<Any> {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        // The cast throws ClassCastException if anything else is emitted.
        val resultBean = (t as JsonResultBeanNew<*>)
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.control_success)
            activity.loadMembers()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
