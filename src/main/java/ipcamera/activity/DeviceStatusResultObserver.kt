/*
 * Handles the reply to a device status change sent from the setting screen. A reply that passes
 * the result check shows a success toast, errors go to the shared network error handler, and
 * subscribe and completion are only logged.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceStatusResultObserver(val activity: VstcSettingActivity) : ResultObserver<JsonResultBean<*>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    /**
     * The check receives the same bean twice, with the label "resultBean" between the two.
     */
    override fun onNext(resultBean: JsonResultBean<*>) {
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
