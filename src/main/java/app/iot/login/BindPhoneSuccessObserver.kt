/*
 * Handles a bind reply: a reply that ResultCheckerShortcuts.isSuccess accepts shows the
 * bind_success toast and finishes the activity, while errors are passed to NetClient.handleError
 * and subscribe and complete only log.
 */
package app.iot.login

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class BindPhoneSuccessObserver(private val activity: BindPhoneOrEmail2Activity) : ResultObserver<JsonResultBean<*>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        // Nothing happens here when the check fails, so the screen stays open.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.bind_success))
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
