/*
 * Applies the result of a lock-device control request to DeviceLock2Activity. When
 * ResultCheckerShortcuts.isSuccess accepts the result, it shows a control_success toast and stores
 * device in pendingBean or boundBean, as is_not_bound selects. Command "0" then sets busy or
 * dataLoaded to true and shows the stored bean's title; "1" sets the flag false and clears the
 * text. Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceLockResultObserver(
    private val is_not_bound: Boolean,
    private val activity: DeviceLock2Activity,
    private val device: DeviceBean?, private val command: String?
) : ResultObserver<JsonResultBean<*>> {

    override
    fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override
    fun onNext(resultBean: JsonResultBean<*>) {
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            if (is_not_bound) {
                // The bean is stored before the command check, so any other command still replaces
                // pendingBean and shows the toast but leaves busy and the text alone.
                activity.pendingBean = device
                val str = activity.getString(R.string.control_success)
                activity.showToast(str)
                if (command == "0") {
                    activity.busy = true
                    activity.binding.k.text = activity.pendingBean?.title
                } else if (command == "1") {
                    activity.busy = false
                    activity.binding.k.text = ""
                }
            } else {
                // Same rule as the branch above, applied to boundBean, dataLoaded and a different
                // view.
                activity.boundBean  = device
                val str = activity.getString(R.string.control_success)
                activity.showToast(str)
                if (command == "0") {
                    activity.dataLoaded = true
                    activity.binding.l.text = activity.boundBean?.title
                } else if (command == "1") {
                    activity.dataLoaded = false
                    activity.binding.l.text = ""
                }
            }
        }
    }

    override
    fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override
    fun onComplete() {}
}
