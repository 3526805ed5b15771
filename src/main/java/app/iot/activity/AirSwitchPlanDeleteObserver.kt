/*
 * Handles the response to a plan delete request for DeviceAirSwitchPlanActivity: when
 * NetClient.checkResult accepts it, the delete-success text is shown and the screen closes, and
 * errors go to NetClient.handleError.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R

class AirSwitchPlanDeleteObserver(private val activity: DeviceAirSwitchPlanActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // JsonResultBeanNew.
        val resultBean = o as JsonResultBeanNew<*>
        // A failed check leaves the screen open, and this observer shows no toast.
        if (NetClient.checkResult(resultBean)) {
            val del_success = activity.getString(R.string.del_success)
            activity.showToast(del_success)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
