/*
 * Ends a device repair request for DeviceRepairActivity. onNext and onError both clear loading
 * first. Then NetClient.checkResult picks either a success toast followed by finish() or a failure
 * toast that prefers the server's msg. Errors also pass through NetClient.handleError before a
 * retry toast is shown.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceRepairObserver(private val activity: DeviceRepairActivity) : ResultObserver<JsonResultBeanNew<String>> {
    override fun onSubscribe(d: Disposable) { }

    override fun onNext(response: JsonResultBeanNew<String>) {
        activity.setLoading(false)
        if (NetClient.checkResult(response)) {
            activity.showToast(activity.getString(R.string.device_repair_success))
            activity.finish()
        } else {
            activity.showToast(response.msg?:activity.getString(R.string.device_repair_fail))
        }
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
        activity.showToast(activity.getString(R.string.device_repair_retry))
    }

    override fun onComplete() {
        KLog.e()
    }
}
