/*
 * Handles a control request from DeviceCareChatActivity: when CameraV2Helpers.checkResult passes,
 * it shows a control-success toast and closes the activity; failures go to NetClient.handleError,
 * and onSubscribe and onComplete only log.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareControlObserver(private val activity: DeviceCareChatActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBeanNew<*>
        // A failed check leaves the screen open with no message from this observer.
        if (ipcamera.util.CameraV2Helpers.checkResult(response, "resultBean", response)) {
            activity.run {
                showToastRes(R.string.control_success)
                finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
