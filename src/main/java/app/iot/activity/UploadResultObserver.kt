/*
 * Handles an upload request without a screen: it logs a successful JsonResultBeanNew and hides the
 * ToastUtils loading indicator when the stream completes or fails.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import ipcamera.util.CameraV2Helpers
import com.utils.ToastUtils

class UploadResultObserver : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        ToastUtils.hideLoading()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        ToastUtils.hideLoading()
    }

    override fun onNext(t: Any) {
        val result = t as JsonResultBeanNew<*>;
        // A result that checkResult rejects gets no handling in this method.
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            KLog.e("zhyApp", "upload success")
        }
    }
}
