/*
 * Handles the reply to a device control request by showing a success toast when the base result
 * passes NetClient's check; errors go to NetClient.handleError, and subscribe and complete only
 * log.
 */
package ipcamera.util

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class ControlSuccessObserver(private val activity: CameraV2SettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The cast throws ClassCastException if the emitted value is not a JsonResultBean.
        val baseResult = t as JsonResultBean<*>
        // 控制设备 反馈信息
        if (NetClient.checkBaseResult(baseResult)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
