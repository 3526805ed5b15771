/*
 * Receives the result of a device control request. When NetClient accepts the result, it shows a
 * "control success" toast, but only if BaseApplication.launchCount is nonzero. Errors go to
 * NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

import zhy.iot.R
import zhy.iot.base.BaseApplication

class DeviceListLazyObserver(
    private val fragment: DeviceListLazyFragment,

    ) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // If the emitted value is not a JsonResultBeanNew, the cast throws.
        o as JsonResultBeanNew<*>
        if (NetClient.checkResult(o)) {
            val controlSuccess = fragment.getString(R.string.control_success)
            // When launchCount is 0, a successful result produces no feedback at all.
            if (BaseApplication.launchCount != 0) {
                ToastUtils.showToast(controlSuccess)
            }
        }
    }


    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
