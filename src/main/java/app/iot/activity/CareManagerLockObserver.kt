/*
 * Handles the server reply to a request on the care manager screen. When checkResult accepts the
 * reply, it shows a success toast, blanks the lock name view and drops the device's lock_info.
 * Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareManagerBinding

class CareManagerLockObserver(private val activity: DeviceCareManagerActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException for any other reply type, and nothing changes unless
        // checkResult accepts the reply.
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            activity.showToastRes(R.string.set_success)
            with(activity.binding as ActivityDeviceCareManagerBinding) {
                tvLockName.setText("")
                activity.deviceBean?.run {
                    lock_info = null
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
