/*
 * Handles the reply to an auth code edit request. When NetClient.checkResult accepts it, a
 * cancelable dialog shows the auth code with two buttons: one copies the code and the other
 * finishes the flow, and both listeners are built with option 1. Errors go to NetClient.onError.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AuthCodeBean

class AuthCodeEditObserver(
    val authCodeBean: AuthCodeBean?,
    val activity: ThirdPartyCodeAddDeviceActivity
) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        // do nothing
    }

    override fun onNext(t: JsonResultBeanNew<*>) {
        if (NetClient.checkResult(t)) {
            // The code comes from the bean passed in at construction, not from the response, so
            // the dialog message is null when authCodeBean is null.
            val authCode = authCodeBean?.authcode
            MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(R.string.auth_code)
                .setMessage(authCode)
                .setPositiveButton(R.string.copy, CopyCodeClickListener(authCode, activity, 1))
                .setNegativeButton(R.string.complete, ThirdPartyFinishClickListener(activity, 1))
                .create().show()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.onError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
