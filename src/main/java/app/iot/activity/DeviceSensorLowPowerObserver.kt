/*
 * Handles the reply to a defend-state change of a low-power sensor, where defendState is the value
 * that was requested. On success only a success toast is shown. A rejected result or an error
 * flips deviceBean.defend to the other of "01" and "02" and redraws the view.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R

class DeviceSensorLowPowerObserver(val activity: DeviceSensorLowPowerActivity, val defendState: String) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean)) {
            ToastUtils.show(activity.getString(R.string.control_success))
            return
        }
        ToastUtils.show(activity.getString(R.string.control_fail))
        // For example, defendState "01" sets defend to "02", and any other value sets "01".
        activity.deviceBean?.defend = if (defendState == "01") "02" else "01"
        activity.updateView()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        if (activity.deviceBean != null)
            activity.deviceBean?.defend = if (defendState == "01") "02" else "01"
        activity.updateView()
    }

    override fun onComplete() {
        KLog.e()
    }
}
