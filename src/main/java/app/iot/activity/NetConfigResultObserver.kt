/*
 * Handles the server reply after a device is added during network configuration. On success it
 * passes the bean to handleDeviceResult and then swaps the naming step into the fl container.
 * Devices whose fenluNum is above 1 get the multi-name fragment, built from a SubDeviceAddBean;
 * the rest get the single-name fragment.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.SubDeviceAddBean
import iot.fragment.ConfigEditDeviceName2Fragment
import iot.fragment.ConfigEditMoreDeviceName2Fragment

class NetConfigResultObserver(
    private val activity: NetConfigManagerActivity,
    extra: String?,
    private val deviceName: String?
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val bean = o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            activity.handleDeviceResult(bean)

            // For example, a fenluNum of 3 leads to ConfigEditMoreDeviceName2Fragment, while 1 or
            // 0 uses ConfigEditDeviceName2Fragment.
            if (activity.fenluNum.toInt() > 1) { //需要进行分路 设置
                var deviceBean: SubDeviceAddBean? = null
                deviceBean =
                    SubDeviceAddBean(
                        activity.deviceMac,
                        "",
                        activity.deviceType,
                        "",
                        true,
                        "00",
                        activity.fenluNum,
                        activity.zjType,
                        "",
                        ""
                    )

                // commitAllowingStateLoss lets the replace go through even when the reply arrives
                // after the activity has saved its state, a case where commit() would throw.
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fl,
                    ConfigEditMoreDeviceName2Fragment.newInstance(deviceBean)
                ).commitAllowingStateLoss()
            } else {
                activity.supportFragmentManager.beginTransaction().replace(
                    R.id.fl,
                    ConfigEditDeviceName2Fragment.newInstance(deviceName.orEmpty())
                ).commitAllowingStateLoss()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
