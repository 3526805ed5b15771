/*
 * Observes the response to a settings request from DeviceCareManagerDndActivity. A result that
 * CameraV2Helpers.checkResult accepts shows a set_success toast and refreshes the views. Both
 * completion and error stop the srl refresh indicator, and errors are also passed to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import network2.NetClient
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.R

class DndSubscriber(val activity: DeviceCareManagerDndActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // A response of any other type throws ClassCastException here.
        val jrbn = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            activity.showToastRes(R.string.set_success)
            activity.refreshViews()
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.srl.setRefreshing(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.srl.setRefreshing(false)
    }
}
