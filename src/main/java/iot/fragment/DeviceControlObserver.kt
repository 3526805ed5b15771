/*
 * Reports the result of a device control request to the device list screen. A response that passes
 * NetClient.checkResult shows a success toast, and any error goes to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceControlObserver(private val fragment: DeviceListFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        // The stream must emit JsonResultBeanNew; any other value throws ClassCastException here.
        val bean = result as JsonResultBeanNew<*>
        if (NetClient.checkResult(bean)) {
            fragment.showToast(fragment.getString(R.string.control_success))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

}
