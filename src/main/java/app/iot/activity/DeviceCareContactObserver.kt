/*
 * Handles the result of a request for `DeviceCareContactActivity`. When
 * `CameraV2Helpers.checkResult` accepts the response, it shows the `invite_success` toast and
 * reloads the list through `loadMembers`. Errors go to `NetClient.handleError`.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactObserver(val activity: DeviceCareContactActivity) : ResultObserver<Any> {
    override fun onComplete() = KLog.e()

    override fun onError(e: Throwable) = NetClient.handleError(e)

    override fun onNext(value: Any) {
        if (CameraV2Helpers.checkResult(value as JsonResultBeanNew<*>, "resultBean", value)) {
            activity.showToastRes(R.string.invite_success)
            activity.loadMembers()
        }
    }

    override fun onSubscribe(d: Disposable) = KLog.e()
}
