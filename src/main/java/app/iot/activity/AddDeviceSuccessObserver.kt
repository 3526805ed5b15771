/*
 * Handles the add-device request for AddDeviceSuccessActivity: on a passing result it opens
 * DeviceMagRoomActivity for the activity's deviceId, shows a toast and closes the current screen,
 * while errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R

class AddDeviceSuccessObserver(
    private val activity: AddDeviceSuccessActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(response, "resultBean", response)) {
            activity.run {
                // The next screen is started from this activity before finish() closes it; loading
                // is left on here and cleared by onComplete.
                DeviceMagRoomActivity.startForAddDevice(this, deviceId)
                showToast(getString(R.string.add_device_success))
                finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onComplete() {
        // Loading is turned off once the stream completes or fails.
        activity.setLoading(false)
    }
}
