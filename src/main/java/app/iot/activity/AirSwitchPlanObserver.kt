/*
 * Handles the response of the air-switch plan request. A result that passes
 * `NetClient.checkResult` shows a success toast and closes the plan screen. Errors go to
 * `NetClient.handleError`, and the `Disposable` is not kept.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class AirSwitchPlanObserver(
    val activity: DeviceAirSwitchPlanActivity,
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        // A result that is not a `JsonResultBeanNew` throws `ClassCastException` here.
        if (NetClient.checkResult(result as JsonResultBeanNew<*>)) {
            this.activity.showToast(this.activity.getString(R.string.add_success))
            this.activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
