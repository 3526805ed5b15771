/*
 * On a passing QR code result, calls MainActivity.start4 with 22, empties the device cache and
 * finishes the QR activity. Failed checks are ignored, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.DeviceCache

class QrCodeObserver(val activity: MyQRCodeActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The cast throws ClassCastException on any other reply type.
        t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(t, "resultBean", t)) {
            MainActivity.start4(activity, 22)
            DeviceCache.getInstance().clearAll()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

}
