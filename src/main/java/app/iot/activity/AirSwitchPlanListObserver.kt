/*
 * Handles the reply to the air-switch plan list request by putting the returned list into the
 * activity's adapter. On completion it ends the refresh state on binding.d and installs the
 * empty_time layout as the adapter's empty view. On error it shows the shared network error
 * handling and ends the refresh state, but no empty view is set.
 */
package app.iot.activity

import android.view.LayoutInflater
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class AirSwitchPlanListObserver(@JvmField val activity: DeviceAirSwitchPlanListActivity) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(value: Any) {

        val resultBean = value as JsonResultListBeanNew<*>

        // If the list result fails the check, the adapter keeps whatever data it already had.
        if (!NetClient.checkListResult(resultBean)) return

        resultBean.getData()?.list?.let {
            activity.planAdapter.setNewData(it)
        }

    }

    override fun onComplete() {
        KLog.e()
        activity.binding.d.isRefreshing = false
        val view =
            LayoutInflater.from(activity).inflate(R.layout.empty_time, null)
        activity.planAdapter.setEmptyView(view)

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.d.isRefreshing = false

    }
}
