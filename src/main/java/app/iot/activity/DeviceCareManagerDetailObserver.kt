/*
 * Receives the device detail for the care manager screen. It parses the device's config JSON into
 * activity.sosConfig and shows the do-not-disturb summary built from it. onError hands the error
 * to NetClient.handleError and then reuses onComplete.
 */
package app.iot.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean

class DeviceCareManagerDetailObserver(val activity: DeviceCareManagerActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(data: Any) {
        val resultBean=data as JsonResultBean<*>
        if(anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean)) {
            activity.deviceBean = resultBean.data as DeviceBean?
            activity.sosConfig = Gson().fromJson(activity.deviceBean?.config,SosConfigBean::class.java)
            activity.sosConfig?.let {
                activity.showDndSummary(it)
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        onComplete()
    }

    override fun onComplete() {
        // The refresh spinner is stopped on completion and on error.
        val view: SwipeRefreshLayout? = activity.findViewById(R.id.srl)
        if (view != null) view.isRefreshing=false
    }
}
