/*
 * After a room edit, a passing result check shows a success toast, posts a home-page update and
 * reloads the room on EditRoomActivity. Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class EditRoomObserver(private val activity: EditRoomActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val jrbn = obj as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            // A failed check skips the toast, the home update and the reload alike.
            activity.showToast(activity.getString(R.string.control_success))
            HomeNewFragment.postHomePageUpdate()
            activity.loadRoom()
        }
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {
        KLog.e()
    }
}
