/*
 * Receives the reply to a device status change and shows a success toast only when
 * NetClient.checkBaseResult accepts it.
 */
package ipcamera.util

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class SettingRxObserver(private val activity: CameraV2SettingActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(value: Any) {
        // A value that is not a JsonResultBean throws ClassCastException here, and a rejected
        // result shows no toast.
        val baseResult = value as JsonResultBean<*>
        if (NetClient.checkBaseResult(baseResult)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
