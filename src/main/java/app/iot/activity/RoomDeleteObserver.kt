/*
 * Handles the reply to deleting a room in RoomManagerActivity. When the check passes it shows a
 * toast, posts a home page update and reloads the rooms. A failed check changes nothing here, and
 * errors go to NetClient.handleError.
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

internal class RoomDeleteObserver(
    private val activity: RoomManagerActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            val bean = t as JsonResultBeanNew<Any?>
            if (CameraV2Helpers.checkResult(
                    bean,
                    "resultBean",
                    bean
                )
            ) {
                val del_success = getString(R.string.del_success)
                showToast(del_success)
                // The home page is notified before this screen reloads its own list of rooms.
                HomeNewFragment.postHomePageUpdate()

                loadRooms()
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
