/*
 * Handles the reply to deleting a third-party authorization code in ThirdPartyCodeListActivity.
 * When the check passes it shows a toast and reloads the code list. A failed check changes nothing
 * here, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class ThirdPartyCodeDeleteObserver(
    private val activity: ThirdPartyCodeListActivity
) : ResultObserver<Any> {

    override fun onNext(t: Any) {
        with(activity) {
            val bean = t as JsonResultBeanNew<Any?>
            if (CameraV2Helpers.checkResult(
                    bean,
                    "resultBean",
                    bean
                )
            ) {
                showToastRes(R.string.del_success)
                // The list is fetched again rather than edited locally, so it shows the server's
                // current state.
                activity.loadAuthCodes()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
