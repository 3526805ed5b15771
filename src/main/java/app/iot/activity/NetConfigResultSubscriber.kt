package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import network2.NetClient as RetrofitClient
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.SubDeviceAddBean

class NetConfigResultSubscriber(val activity: NetConfigManagerActivity, deviceId: String, deviceType: String) :
    ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        val a = activity
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            return
        }
        // handleDeviceResult runs before either navigation path, for single and multi-way devices
        // alike.
        a.handleDeviceResult(resultBean)
        // A fenluNum above 1 opens room setup for a sub-device built from the activity fields.
        // Otherwise the device id comes from the response and may be null.
        if (a.fenluNum.toInt() > 1) {
            val subDeviceBean = SubDeviceAddBean(
                a.deviceMac, a.currentSsid, a.deviceType, "",
                true, "00", a.fenluNum, a.zjType, "", ""
            )
            DeviceMagRoomActivity.startForSubDevice(a, subDeviceBean)
        } else {
            val addDeviceBean = resultBean.data as AddDeviceBean?
            val deviceId = addDeviceBean?.deviceid
            DeviceMagRoomActivity.startForAddDevice(a, deviceId)
        }
        // The toast and finish come after the next screen is started, so this screen closes once
        // the flow has moved on.
        a.showToast(a.getString(R.string.add_device_success))
        a.finish()
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
