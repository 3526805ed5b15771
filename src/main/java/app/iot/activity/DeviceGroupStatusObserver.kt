/*
 * Reports the result of a device group control request on DeviceGroupSettingActivity. A success
 * result shows the control-success toast, an error goes to NetClient.handleError, and an
 * unsuccessful result code shows nothing.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceGroupStatusObserver(private val activity: DeviceGroupSettingActivity) : ResultObserver<Any>{
    override fun onComplete() {
        KLog.e()
    }
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
    override fun onNext(o1: Any) {
        o1 as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o1, "resultBean", o1)) {
            activity.showToast(activity.getString(R.string.control_success))
        }
    }
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
