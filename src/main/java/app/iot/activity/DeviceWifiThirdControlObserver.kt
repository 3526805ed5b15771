/*
 * Shows a control_success toast on DeviceWifiSettingActivity when CameraV2Helpers.checkResult
 * accepts a control response. A rejected result gives no feedback here, errors go to
 * NetClient.handleError, and subscribe and complete only log.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceWifiThirdControlObserver(private val activity: DeviceWifiSettingActivity) : ResultObserver<JsonResultBeanNew<*>> {

    override
    fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override
    fun onNext(bean: JsonResultBeanNew<*>) {
        if (CameraV2Helpers.checkResult(bean, "resultBean", bean)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override
    fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override
    fun onComplete() {
        KLog.e()
    }
}
