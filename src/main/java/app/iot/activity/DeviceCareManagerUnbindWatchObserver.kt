/*
 * Handles the reply to a watch-unbind request on the care manager screen. On a successful result
 * it shows a success toast, blanks the displayed watch name and sets watch_info on the cached
 * device bean to null, so later reads of that bean find no watch.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareManagerUnbindWatchObserver(private val activity: DeviceCareManagerActivity) : ResultObserver<Any>{
    override fun onComplete() {
    }
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            activity.showToastRes(R.string.set_success)
            activity.binding.tvWatchName.setText("")
            activity.deviceBean?.watch_info = null
        }
    }
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
