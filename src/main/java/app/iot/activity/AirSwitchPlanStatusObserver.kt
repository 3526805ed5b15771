/*
 * Reacts to the result of a plan change made from DeviceAirSwitchPlanListActivity: a response
 * accepted by NetClient.checkResult shows a success toast and reloads the device's plans. Both
 * onError and onComplete stop the refresh spinner, so it clears however the stream ends.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceAirSwitchPlanListBinding

class AirSwitchPlanStatusObserver(
    val activity: DeviceAirSwitchPlanListActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        val jrbn = value as JsonResultBeanNew<*>
        if (NetClient.checkResult(jrbn)) {
            activity.showToast(activity.getString(R.string.change_success))
            // The device id may be null when deviceBean is unset, and it is passed on unchanged.
            activity.loadPlans(activity.deviceBean?.id)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        (activity.getBinding() as ActivityDeviceAirSwitchPlanListBinding).apply {
            this.refreshLayout.isRefreshing = false
        }
    }

    override fun onComplete() {
        KLog.e()
        (activity.getBinding() as ActivityDeviceAirSwitchPlanListBinding).apply {
            this.refreshLayout.isRefreshing = false
        }
    }
}
