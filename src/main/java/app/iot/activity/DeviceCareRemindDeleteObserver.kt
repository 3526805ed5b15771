/*
 * Handles the reply to a care-reminder delete request. Errors go to the shared error handler, and
 * a reply that passes ResultHelper.checkResult shows the deletion toast and closes the edit
 * screen.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import network2.NetClient as ResultHelper
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

class DeviceCareRemindDeleteObserver(private val activity: DeviceCareRemindEditActivity) :
    ResultObserver<Any> {
    override fun onError(e: Throwable) {
        ResultHelper.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        (o as JsonResultBeanNew<*>).apply {
            if (ResultHelper.checkResult(o)) {
                activity.showToast(activity.getString(R.string.del_success))
                activity.finish()
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
