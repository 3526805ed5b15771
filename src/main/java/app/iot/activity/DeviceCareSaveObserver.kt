/*
 * Handles the reply to saving device care settings for DeviceCareManagerActivity. Unless built
 * silent, a passing reply re-fetches the device detail and shows a success toast. Both error and
 * completion stop the screen's swipe-refresh indicator.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

/**
 * With silent set, a successful save changes nothing on screen.
 */
class DeviceCareSaveObserver(val silent: Boolean,
                             val context: DeviceCareManagerActivity) : ResultObserver<JsonResultBeanNew<*>> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        if (RetrofitClient.checkResult(resultBean)) {
            if (!silent) {
                context.let {
                    // A null deviceBean passes a null id on to fetchDeviceDetail.
                    it.fetchDeviceDetail(it.deviceBean?.id)
                    it.showToastRes(R.string.set_success)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        context.binding.srl.isRefreshing = false
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        context.binding.srl.isRefreshing = false
    }
}
