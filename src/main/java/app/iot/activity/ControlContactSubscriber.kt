/*
 * Receives the reply to a control request made from DeviceCareContactActivity. A reply that passes
 * CameraV2Helpers.checkResult shows a success toast and moves on through MainActivity.start4 with
 * 22; a failing reply does nothing further here, and stream errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class ControlContactSubscriber(private val activity: DeviceCareContactActivity) :
    ResultObserver<Any> {

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

    override fun onNext(value: Any) {
        val jrBeanNew = value as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrBeanNew, "resultBean", jrBeanNew)) {
            activity.showToastRes(R.string.control_success)
            MainActivity.start4(
                activity,
                22
            )
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
