/*
 * Handles the reply to a room control request. On a passing result it toasts success, posts a home
 * page update and finishes the room activity; the device cache is left as it is.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class RoomControlObserver(val activity: DeviceMagRoomActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The reply is cast to JsonResultBean but checked with CameraV2Helpers.checkResult.
        t as JsonResultBean<*>
        if (CameraV2Helpers.checkResult(t, "resultBean", t)) {
            activity.showToast(activity.getString(R.string.control_success))
            HomeNewFragment.postHomePageUpdate()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

}
