/*
 * Handles the server reply to adding a sub-device from AddSubDeviceActivity. When the result
 * passes the success check it shows a toast, refreshes the cached device list for the sub-device's
 * mac, opens the room screen for that sub-device and closes the activity. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache

internal class AddSubDeviceObserver(
    private val activity: AddSubDeviceActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            // The unchecked cast throws ClassCastException if the stream emits anything other than
            // a JsonResultBean.
            val resultBean = t as JsonResultBean<*>
            if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
                showToast(getString(R.string.add_device_success))
                // A null subDevice passes a null mac here instead of skipping the refresh.
                DeviceCache.getInstance().fetchDeviceList(
                    subDevice?.mac
                )
                DeviceMagRoomActivity.startForSubDevice(
                    this,
                    subDevice
                )
                // finish() runs after the room screen is started, so that screen replaces this
                // one.
                finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
