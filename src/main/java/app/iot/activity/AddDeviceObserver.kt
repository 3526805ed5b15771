/*
 * Handles the reply to an add-device request made from AddDeviceScanActivity. On success it opens
 * DeviceMagRoomActivity for the activity's parentId, shows a toast and finishes the scan screen.
 * Loading is cleared in onComplete or onError, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class AddDeviceObserver(
    private val activity: AddDeviceScanActivity
) : ResultObserver<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(o: Any) {
        // A result that is not a JsonResultBean<*> throws ClassCastException here.
        val bean = o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            DeviceMagRoomActivity.startForAddDevice(activity, activity.parentId)
            val string = activity.getString(R.string.add_device_success)
            activity.showToast(string)
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    /**
     * Loading is cleared here on success and in onError on failure.
     */
    override fun onComplete() {
        activity.setLoading(false)
    }


}
