/*
 * Handles the reply to an arm or disarm request for a body sensor and toasts success or failure.
 * On a failed result or an error, it sets the device's defend value to the opposite of the
 * requested defendState and redraws the screen.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DefendToggleObserver(val activity: DeviceSensorBodyActivity, val defendState: String) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(t, "resultBean", t)) {
            ToastUtils.showToast(activity.getString(R.string.control_success))
        } else {
            ToastUtils.showToast(activity.getString(R.string.control_fail))
            // Reverts the state: a requested "01" becomes "02", and any other value becomes "01".
            activity.deviceBean?.defend = if (defendState == "01") "02" else "01"
            activity.updateView()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // Same revert as a failed reply, but without the control_fail toast.
        activity.deviceBean?.defend = if (defendState == "01") "02" else "01"
        activity.updateView()
    }

    override fun onComplete() {
        KLog.e()
    }

}
