/*
 * Shows a control-success toast on IrControlXiaoDuActivity when the response passes
 * CameraV2Helpers.checkResult. A failing result shows nothing, and errors go to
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

class IrControlObserver(private val activity: IrControlXiaoDuActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val jrbn = obj as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            // The string is passed by resource id to showToastRes instead of being resolved here.
            activity.showToastRes(R.string.control_success)
        }
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {
        KLog.e()
    }
}
