/*
 * Handles the response of a contact-deletion request. On a passing `checkResult` it shows a
 * delete-success toast and calls `loadMembers()`, so the list is fetched again without the removed
 * contact. Errors go to `NetClient.handleError`.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactSosObserver(
    val activity: DeviceCareContactSosActivity,
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        if (NetClient.checkResult(result as JsonResultBeanNew<*>)) {
            this.activity.showToastRes(R.string.del_success)
            this.activity.loadMembers()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
