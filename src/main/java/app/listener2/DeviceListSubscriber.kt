/*
 * Receives the second device list response and files each device into the shared DeviceCache maps.
 * TypeMac devices go into devicesById by id; all others are appended to the list already stored
 * for their MAC address.
 */
package app.listener2

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.TypeMac

//设备列表请求
class DeviceListSubscriber(private val owner: DeviceCache) : Observer<Any> {

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBeanNew<*>
        KLog.e("IotApp", "隐藏设备加载完成")
        if (NetClient.checkResult(resultBean)) {
            //如果请求成功，将设备添加进设备列表
            (resultBean.data as DeviceListBean?)?.list?.forEach { device ->
                val bean = DeviceFactory.getDevice(device.type)
                if (bean is TypeMac) {
                    if (device.id != null) {
                        owner.devicesById[device.id!!] = device
                    }
                } else {
                    // A device whose MAC has no list in devicesByMac is dropped, because add runs
                    // only on an existing list.
                    val macDevices = owner.devicesByMac[device.macaddress]
                    macDevices?.add(device)
                }
            }
        }
        KLog.e("IotApp", "所有设备数据加载完成")
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Errors are logged and passed to NetClient.handleError, and neither device map is touched.
     */
    override fun onError(e: Throwable) {
        KLog.e("IotApp", "加载设备数据失败：" + e.message)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e("IotApp", "设备数据加载流程结束")
    }
}
