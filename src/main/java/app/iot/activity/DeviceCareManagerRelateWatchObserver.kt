/*
 * Applies a watch binding to `DeviceCareManagerActivity` once the request succeeds. After
 * `checkResult` passes, it shows the `set_success` toast, puts `watchTitle` into the watch name
 * view and stores a new `WatchInfo` on `deviceBean`. Errors go to `NetClient.handleError`.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.WatchInfo

class DeviceCareManagerRelateWatchObserver(val activity: DeviceCareManagerActivity, val watchTitle: String?, val watchId: String?) : ResultObserver<Any> {
    override fun onComplete() {}

    override fun onError(e: Throwable) = NetClient.handleError(e)

    override fun onNext(value: Any) {
        if (CameraV2Helpers.checkResult(value as JsonResultBeanNew<*>, "resultBean", value)) {
            activity.showToastRes(R.string.set_success)
            activity.binding.tvWatchName.text = watchTitle
            val info = WatchInfo().apply {
                // Both `watchId` and `watchTitle` must be non-null on success, or `!!` throws. A
                // null `deviceBean` drops the info after the label has already changed.
                id = watchId!!
                title = watchTitle!!
            }
            activity.deviceBean?.watch_info = info
        }
    }

    override fun onSubscribe(d: Disposable) = KLog.e()
}
