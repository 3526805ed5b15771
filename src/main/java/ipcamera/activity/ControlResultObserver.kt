/*
 * Observer for a control request from the settings screen. A successful result shows a success
 * toast, errors go to NetClient.handleError, and the other callbacks only log. A result that isn't
 * a success gets no action here.
 */
package ipcamera.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class ControlResultObserver(@JvmField val activity: VstcSettingActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
