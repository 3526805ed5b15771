/*
 * Offers a device picker on the play screen. An accepted, non-empty device list becomes an options
 * picker titled select_device, with one row per device title. The choice is handled by a
 * ListChoiceListener that receives the whole result. A rejected or empty result shows nothing, and
 * errors go to NetClient.handleError.
 */
package ipcamera.util

import androidx.media3.exoplayer.analytics.ListChoiceListener
import com.net.JsonResultBean
import com.utils.PickerBuilders
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceListObserver(private val activity: CameraV2PlayActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(o: Any) {
        val rs = o as JsonResultBean<*>
        if (NetClient.checkBaseResult(rs)) {
            // A null list and an empty list both end here, so no picker is built.
            if ((rs.data as Collection<*>?).isNullOrEmpty()) return
            val pvOptions = PickerBuilders.createOptionsPicker(activity, ListChoiceListener(19, rs, activity)).build<String?>()
            pvOptions?.setTitleText(activity.getString(R.string.select_device))
            pvOptions?.setPicker((rs.data as ArrayList<DeviceBean>?)?.map { it.title })
            pvOptions?.show()
        }
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {}
}
