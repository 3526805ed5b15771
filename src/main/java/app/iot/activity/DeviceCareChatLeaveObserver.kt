/*
 * Handles the response to a request made from DeviceCareChatActivity. A result accepted by
 * CameraV2Helpers.checkResult shows a success toast and closes the screen, a rejected one returns
 * without further action here, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceCareChatLeaveObserver(private val activity: DeviceCareChatActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // Any emission other than a JsonResultBeanNew throws here.
        val jrbn = t as JsonResultBeanNew<*>
        if (!CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            return
        }
        activity.showToastRes(R.string.control_success)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
