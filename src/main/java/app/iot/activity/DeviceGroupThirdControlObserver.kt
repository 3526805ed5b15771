/*
 * Handles results of device-group control requests from DeviceGroupSettingActivity: errors go to
 * NetClient.handleError, and a success toast appears only when the response passes
 * CameraV2Helpers.checkResult.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceGroupThirdControlObserver(private val activity: DeviceGroupSettingActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        // Any value that is not a JsonResultBeanNew throws ClassCastException here.
        val resultBean = t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean ,  "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
