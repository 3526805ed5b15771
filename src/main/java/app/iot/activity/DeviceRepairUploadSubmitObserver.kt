/*
 * Handles the result of a repair submission. Both paths clear the loading state first. On success
 * the activity shows a toast and finishes; otherwise the user sees the server or exception
 * message, or a fallback text.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceRepairUploadSubmitObserver(private val activity: DeviceRepairActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

        activity.setLoading(false)

        NetClient.handleError(e)

        // The retry text is shown only when the exception has no message.
        val msg = e.message ?: activity.getString(R.string.device_repair_retry)
        activity.showToast(msg)
    }

    override fun onComplete() {

    }

    override fun onNext(t: Any) {

        val jsonResultBeanNew = t as JsonResultBeanNew<*>

        activity.setLoading(false)

        // When checkResult fails, the screen stays open so the user can resubmit.
        if (NetClient.checkResult(jsonResultBeanNew)) {
            activity.showToast(activity.getString(R.string.device_repair_success))

            activity.finish()
        } else {
            activity.showToast(jsonResultBeanNew.msg ?: activity.getString(R.string.device_repair_fail))
        }
    }

}
