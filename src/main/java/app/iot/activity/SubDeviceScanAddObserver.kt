/*
 * Receives the server's reply to adding a sub-device found by scanning. On success, it builds a
 * SubDeviceAddBean from the scan screen's state, opens the room assignment screen for the new
 * sub-device, shows a success toast and finishes the scan screen. The loading indicator is hidden
 * on completion or on error.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.SubDeviceAddBean

class SubDeviceScanAddObserver(private val activity: AddDeviceScanActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val netResult = t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(netResult, "resultBean", netResult)) {
            // Beyond the activity's device identifiers and circuit data, this bean uses fixed
            // literals: empty text fields, true and "00".
            val bean = SubDeviceAddBean(
                activity.uuid, activity.parentMac, activity.deviceType, "", true, "00",
                activity.fenluSum, activity.zjType, "", ""
            )

            DeviceMagRoomActivity.startForSubDevice(activity, bean)
            activity.showToast(activity.getString(R.string.add_device_success))
            activity.finish()
        }
    }

    /**
     * Under Rx rules only one of onComplete or onError ends a stream, so each hides the loading
     * indicator itself. A failed result check still ends here.
     */
    override fun onComplete() {
        activity.showLoading(false)
    }

    override fun onError(e: Throwable) {
        activity.showLoading(false)
        NetClient.handleError(e)
    }
}
