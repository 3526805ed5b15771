/*
 * Observes a request from DeviceGroupSettingActivity and shows a success toast only when
 * ResultCheckerShortcuts.isSuccess accepts the JsonResultBean. A rejected result returns without a
 * message here, errors go to NetClient.handleError, and no activity state is changed.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceGroupSettingObserver(private val activity: DeviceGroupSettingActivity) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrb = t as JsonResultBean<*>

        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(jrb, "resultBean", jrb)) return
        activity.showToast(activity.getString(R.string.control_success))
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
