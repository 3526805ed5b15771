/*
 * Observes an upload response without any activity attached. An accepted result is only logged.
 * The ToastUtils loading indicator is hidden on both error and completion, so it clears whichever
 * way the stream ends.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.ToastUtils
import network2.NetClient
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver

class UploadSubscriber : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val jrbn = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            // A rejected result logs nothing and shows nothing.
            KLog.e("zhyApp", "upload success")
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        ToastUtils.hideLoading()
    }

    override fun onComplete() {
        ToastUtils.hideLoading()
    }
}
