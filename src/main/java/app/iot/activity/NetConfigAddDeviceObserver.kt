/*
 * Handles the server reply to adding a device during network configuration in
 * NetConfigManagerActivity. On success it builds a SubDeviceAddBean from the activity's mac, SSID,
 * type, fenluNum and zjType, then opens the room screen for it, shows a toast and finishes. The
 * loading state is cleared on both error and completion.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.SubDeviceAddBean

internal class NetConfigAddDeviceObserver(
    private val activity: NetConfigManagerActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            val resultBean = t as JsonResultBean<*>

            if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
                // Apart from the activity fields, the constructor receives fixed values: empty
                // strings, true and "00".
                val bean = SubDeviceAddBean(
                    deviceMac, currentSsid, deviceType,
                    "", true, "00",
                    fenluNum, zjType, "", ""
                )
                DeviceMagRoomActivity.startForSubDevice(this, bean)
                showToast(getString(R.string.add_device_success))
                finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        // Loading is cleared before the error handler runs.
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        // The loading state is cleared here on completion, and in onError.
        activity.setLoading(false)
    }
}
