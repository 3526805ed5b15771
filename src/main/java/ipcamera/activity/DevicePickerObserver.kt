/*
 * Shows a device picker for VstcPlayActivity from a list response. When NetClient.checkBaseResult
 * accepts the result and its data is a non-empty collection, it builds an options picker of device
 * titles and shows it. Errors go to NetClient.handleError, and completion and subscription are
 * only logged.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.PickerBuilders
import androidx.media3.exoplayer.analytics.ListChoiceListener
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DevicePickerObserver(private val activity: VstcPlayActivity): ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val bean = t as JsonResultBean<*>
        // A null or empty data list makes this whole branch a no-op, so the picker never opens
        // with zero entries.
        if(NetClient.checkBaseResult(bean) && !(bean.data as Collection<*>?).isNullOrEmpty()){
            PickerBuilders.getOptionsPickerView(activity,ListChoiceListener(16,bean,activity)).build<String?>()
                ?.apply {
                    this.setTitleText(activity.getString(R.string.select_device))
                }
                ?.apply {
                    this.setPicker(
                        (bean.data as ArrayList<DeviceBean>?)?.map {
                            it.title
                        } as ArrayList<String?>?)
                }
                ?.show()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
