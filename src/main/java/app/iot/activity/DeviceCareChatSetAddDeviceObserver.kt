/*
 * Receives the reply to an add-device request made from DeviceCareChatSetActivity and shows an
 * add-success toast once CameraV2Helpers.checkResult accepts it. Unlike the alert-handling
 * observer, it leaves the activity open. Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareChatSetAddDeviceObserver(val activity: DeviceCareChatSetActivity) :
    ResultObserver<JsonResultBeanNew<String>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBeanT: JsonResultBeanNew<String>) {

        if (!CameraV2Helpers.checkResult(resultBeanT, "resultBean", resultBeanT)) {
            return
        }
        activity.showToastRes(R.string.add_success)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
