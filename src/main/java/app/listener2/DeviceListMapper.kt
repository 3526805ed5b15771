/*
 * Implements two chained steps of the device list load as one RxJava mapping function selected by
 * kind. Kind 0 takes the first list response, refills devicesById and emits a map for the devices
 * whose type resolves to TypeMac. The other kind stores that map's non-empty lists into
 * devicesByMac and returns a new getDeviceList request subscribed on the io scheduler. Both
 * branches return an Observable typed as Any?.
 */
package app.listener2

import anetwork.channel.aidl.ResultCheckerShortcuts
import callback.RxCallbackFunction
import com.net.JsonResultBeanNew
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.TypeMac

//设备列表请求
class DeviceListMapper(
    private val owner: DeviceCache,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val macMap = owner.devicesById
                DeviceCache.run {
                    val resultBean = it as JsonResultBeanNew<*>
                    // devicesById is cleared only after a successful result. On failure the old
                    // entries remain and an empty map is emitted.
                    if (NetClient.checkResult(resultBean)) {
                        macMap.clear()
                        val macList = ArrayList<String>()
                        //如果请求成功，将设备添加进设备列表
                        (resultBean.data as DeviceListBean?)?.list?.forEach { `object` ->
                            val device = `object` as DeviceBean
                            if (device.id != null) {
                                macMap[device.id!!] = device
                            }
                            if (device.zj_type == "80") {
                                // This step never resets pending to false, so a single device with
                                // zj_type "80" leaves it true.
                                owner.pending = true
                            }
                            if (DeviceFactory.getDevice(`object`.zj_type) is TypeMac) {
                                // macaddress is dereferenced with !!, so a TypeMac device without
                                // a MAC address throws inside the mapping.
                                macList.add(`object`.macaddress!!)
                            }
                        }

                        if (macList.isEmpty()) {
                            Observable.just(emptyMap<String, ArrayList<DeviceBean>>())
                        } else {
                            // Each MAC becomes its own inner observable via flatMap. toList then
                            // waits for all of them and emits one list, which the second
                            // CallbackRouter maps into the value passed downstream. For example,
                            // with two MACs, two inner results are merged before the single
                            // emission.
                            Observable.fromIterable(macList)
                                .flatMap(CallbackRouter(RxCallbackFunction(16), 5) as Function<String, ObservableSource<Any>>)
                                .toList()
                                .toObservable()
                                .map(CallbackRouter(RxCallbackFunction(17), 0))
                        }
                    } else {
                        Observable.just(emptyMap<String, ArrayList<DeviceBean>>())
                    }
                }
            }
            else -> {
                val devicesMac = owner.devicesByMac
                DeviceCache.run {
                    val devices = it as Map<String, ArrayList<DeviceBean>>
                    // Empty lists are skipped and existing keys are overwritten, but keys absent
                    // from this map keep their earlier lists.
                    for ((key, value) in devices) {
                        if (value.isNotEmpty()) {
                            devicesMac[key] = value
                        }
                    }
                    NetClient.getInstance().retrofit.create(IotApiService::class.java).getDeviceList(
                        ResultCheckerShortcuts.putUserIdAndBuild(
                                BaseApplication.session,
                                SignedParams(),
                                "userid",
                                "req_type",
                                "5"
                            )
                    ).subscribeOn(Schedulers.io())
                }
            }
        }
    }
}
