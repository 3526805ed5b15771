/*
 * Reports a settings command. When NetClient.checkBaseResult accepts the response, a
 * control-success toast appears; otherwise nothing visible happens. Errors go to
 * NetClient.handleError, and subscribe and complete only log.
 */
package ipcamera.util

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class SettingResultObserver(val activity: CameraV2SettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val rs = o as JsonResultBean<*>
        if (NetClient.checkBaseResult(rs)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {
        KLog.e()
    }
}
