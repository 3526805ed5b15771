/*
 * Handles the response of a settings request: a successful JsonResultBean shows a control-success
 * toast, errors are passed to NetClient.handleError, and subscribe and complete only log.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class SettingResultObserver(val activity: VstcSettingActivity) : ResultObserver<Any> {

    override fun onNext(t: Any?) {
        val resultBean = t as JsonResultBean<*>
        // The toast appears only when the checker reports success; a failed result shows nothing
        // here.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
