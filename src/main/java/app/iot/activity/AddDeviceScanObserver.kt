/*
 * Reacts to the add-device response for the scan screen. When ResultCheckerShortcuts.isSuccess
 * accepts the response, it reports the result to AddDeviceScanActivity, opens the room screen in
 * one of two modes, shows a success toast and closes the scan screen. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.SubDeviceAddBean

class AddDeviceScanObserver(private val activity: AddDeviceScanActivity, p1: String, p2: String) :
    ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: Any?) {
        val jrbn = resultBean as JsonResultBean<*>

        if (ResultCheckerShortcuts.isSuccess(jrbn, "resultBean", jrbn)) {
            AddDeviceScanActivity.onAddDeviceResult(activity, jrbn)

            // A fenluSum above 1, for example "3", opens the sub-device flow built from the
            // activity's fields, while "1" or "0" opens the single-device flow. toInt throws on a
            // non-numeric value.
            if (activity.fenluSum.toInt() > 1) {
                val addBean = SubDeviceAddBean(
                    activity.uuid, activity.parentMac, activity.deviceType, "",
                    true, "00", activity.fenluSum, activity.zjType, "", ""
                )
                DeviceMagRoomActivity.Companion.startForSubDevice(activity, addBean)
            } else {
                val deviceId = (jrbn.data as AddDeviceBean?)?.deviceid
                DeviceMagRoomActivity.Companion.startForAddDevice(activity, deviceId)
            }

            activity.showToast(activity.getString(R.string.add_device_success))
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)

    }
}
