/*
 * Handles the reply to leaving an SOS care group. A reply that passes checkResult shows a success
 * toast and returns to MainActivity through start4 with the value 22; a failed check stops
 * silently, and a network error goes to the shared NetClient error handler.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers.checkResult
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactSosLeaveObserver(@JvmField val activity: DeviceCareContactSosActivity) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()

    }

    override fun onNext(value: Any) {

        val resultBean = value as JsonResultBeanNew<*>

        // The reply bean is passed both as the checked object and as the extra argument; when the
        // check fails, no toast or navigation happens.
        if (!checkResult(
                resultBean,
                "resultBean",
                resultBean
            )
        )
            return

        with(activity) {
            showToastRes(R.string.control_success)
            MainActivity.start4(this, 22)
        }

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
