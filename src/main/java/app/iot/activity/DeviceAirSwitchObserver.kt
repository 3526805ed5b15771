/*
 * Observes the response to a request sent from DeviceAirSwitchPlanActivity. When NetClient accepts
 * the result, it shows a success toast and closes the activity. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceAirSwitchObserver(private val activity: DeviceAirSwitchPlanActivity) :
    ResultObserver<Any> {
    override fun onNext(t: Any) {
        // If the value is not a JsonResultBeanNew, this cast throws ClassCastException.
        val response = t as JsonResultBeanNew<*>
        if (NetClient.checkResult(response)) {
            activity.showToast(activity.getString(R.string.control_success))
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {

    }
}
