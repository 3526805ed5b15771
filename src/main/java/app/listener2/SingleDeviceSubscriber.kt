/*
 * Handles the response for a single device. When the device's type resolves to TypeMac, it is
 * added to the DeviceCache through addDevice.
 */
package app.listener2

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeMac

//单个设备请求结果
class SingleDeviceSubscriber(private val owner: DeviceCache) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(it: Any) {
        val resultBean = it as JsonResultBean<*>
        owner.run {
            // The device is read only when ResultCheckerShortcuts.isSuccess accepts the result.
            if (ResultCheckerShortcuts.isSuccess(
                    resultBean,
                    "resultBean",
                    resultBean
                )
            ) {
                val device = resultBean.data as DeviceBean?
                if (device != null) {
                    val bean = DeviceFactory.getDevice(device.type)
                    // A null data field and devices of any other type are ignored, so the cache
                    // changes only for TypeMac devices.
                    if (bean is TypeMac) {
                        addDevice(device)
                    }
                }
            }
        }
    }

    /**
     * Failures go to NetClient.handleError. onComplete does nothing, so no cleanup follows a
     * successful response.
     */
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {}
}
