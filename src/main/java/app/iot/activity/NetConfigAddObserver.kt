/*
 * Observes the request that adds a network-configured device. A successful response opens
 * DeviceMagRoomActivity with the current SSID, shows a success toast and closes
 * NetConfigManagerActivity. Loading is cleared on error or completion, and a failed result check
 * leaves the screen open.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class NetConfigAddObserver(private val activity: NetConfigManagerActivity) : ResultObserver<Any> {
    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        activity.setLoading(false)
    }

    override fun onNext(t: Any) {
        val resultBean: JsonResultBean<*>?
        resultBean = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            DeviceMagRoomActivity.startForAddDevice(activity, activity.currentSsid)
            activity.showToast(activity.getString(R.string.add_device_success))
            activity.finish()
        }
    }
}
