/*
 * Handles the response of adding a configured device. On success it lets the activity process the
 * result and opens DeviceMagRoomActivity, for a sub-device when fenluNum exceeds 1 or otherwise
 * for the device id in the response. It then shows a success toast and closes the activity.
 */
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
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            return
        }
        activity.handleDeviceResult(resultBean)
        // fenluNum is parsed with toInt, so a non-numeric value throws NumberFormatException;
        // values above 1 build a SubDeviceAddBean from the activity's mac, ssid, type and zjType
        // with fixed remaining values.
        if (activity.fenluNum.toInt() > 1) {
            val subDeviceBean = SubDeviceAddBean(
                activity.deviceMac, activity.currentSsid, activity.deviceType, "",
                true, "00", activity.fenluNum, activity.zjType, "", ""
            )
            DeviceMagRoomActivity.startForSubDevice(activity, subDeviceBean)
        } else {
            val addDeviceBean = resultBean.data as AddDeviceBean?
            val deviceId = addDeviceBean?.deviceid
            DeviceMagRoomActivity.startForAddDevice(activity, deviceId)
        }
        activity.showToast(activity.getString(R.string.add_device_success))
        // finish runs after the next screen is started, so this activity leaves the back stack
        // once DeviceMagRoomActivity is launched.
        activity.finish()
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
