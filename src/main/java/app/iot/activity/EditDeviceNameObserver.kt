/*
 * Receives the rename request's result for EditDeviceNameActivity. The loading state is cleared on
 * completion and on error. A successful response applies the new name, broadcasts it and closes
 * the screen.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultChecker
import eventbus.LiveEventBus
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class EditDeviceNameObserver(private val activity: EditDeviceNameActivity) : ResultObserver<Any> {

    override fun onComplete() {
        activity.setLoading(false)
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onNext(data: Any?) {
        val resultBean = data as JsonResultBean<*>
        if (ResultChecker.isSuccess(resultBean, "resultBean", resultBean)) {
            // The title is set before the post, so DeviceNameChange subscribers receive a bean
            // that already holds the name typed in the input field.
            activity.deviceBean?.title = activity.binding.c.text.toString()
            LiveEventBus.Holder.INSTANCE.channel("DeviceNameChange").post(activity.deviceBean)
            activity.showToast(activity.getString(R.string.change_success))
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
