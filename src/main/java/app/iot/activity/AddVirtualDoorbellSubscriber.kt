/*
 * Shows a device picker for adding a virtual doorbell once the device-list request succeeds.
 * Network errors go to NetClient.handleError, and the subscribe and complete callbacks only log.
 * If the list is null or empty, a toast asks the user to add a device first.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.PickerBuilders
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class AddVirtualDoorbellSubscriber(private val activity: AddVirtualDoorbellActivity,
                                   private val mode: Int) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        // Nothing happens here unless checkBaseResult accepts the response, so a rejected result
        // shows neither a picker nor a toast.
        if (NetClient.checkBaseResult(resultBean)) {
            val data = resultBean.data as Collection<*>?
            if (!data.isNullOrEmpty()) {
                val pickView = PickerBuilders.createOptionsPicker(activity,
                    androidx.media3.common.DoorbellDevicePickListener(mode, activity, resultBean, 3)).build<String?>()
                pickView?.setTitleText(activity.getString(R.string.select_device))
                // The options are the device titles in list order, read from the same data that
                // the emptiness check used.
                pickView?.setPicker((resultBean.data as ArrayList<DeviceBean>?)?.map { it.title })
                pickView?.show()
            } else {
                activity.showToast(activity.getString(R.string.p_add_the_specified_device_first))
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
