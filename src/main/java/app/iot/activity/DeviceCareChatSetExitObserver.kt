/*
 * Handles the reply to the control request sent from DeviceCareChatSetActivity: a successful
 * JsonResultBeanNew shows a success toast and closes that screen, and errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * Observer for a control request in DeviceCareChatSetActivity.
 */
class DeviceCareChatSetExitObserver(private val activity: DeviceCareChatSetActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val jrbn = t as JsonResultBeanNew<*>
        // A result that fails this check is dropped without any message, so the screen stays open.
        if (CameraV2Helpers.isResultSuccess(jrbn, "resultBean", jrbn)) {
            activity.showToastRes(R.string.control_success)
            activity.finish()
        }
    }

    override fun onComplete() {

    }
}
