/*
 * Observes a request from DeviceCareManagerActivity. On an accepted result it re-fetches the
 * device detail by deviceBean id and shows a success toast. The swipe-refresh spinner is stopped
 * in onError and onComplete, not in onNext.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceCareManagerSettingObserver(private val activity: DeviceCareManagerActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrbn = t as JsonResultBeanNew<*>

        if (!CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            return
        }
        // A null deviceBean passes a null id to fetchDeviceDetail.
        activity.fetchDeviceDetail(activity.deviceBean?.id)
        activity.showToastRes(R.string.set_success)
    }

    override fun onError(e: Throwable) {
        // Without this the spinner would keep running after a failed request, since onComplete is
        // not reached on error.
        activity.binding.srl.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.srl.isRefreshing = false
    }
}
