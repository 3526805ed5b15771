package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.DeviceCache

/**
 * The reply to choosing a family from the family list once the session is the master account's
 * again: on success the device cache is cleared and the main screen opens on that family.
 */
class ControlSuccessObserver(private val activity: FamilyManagerActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(t, "resultBean", t)) {
            DeviceCache.getInstance().clearAll()
            MainActivity.start4(activity, 22)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
