/*
 * Receives the result of an account edit request for AccountEditActivity: a response that passes
 * ResultCheckerShortcuts.isSuccess shows a success toast and reloads the user info, while errors
 * go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R

class AccountEditAvatarObserver(
    private val activity: AccountEditActivity
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBean<*>
        // On a failed check nothing happens, so the activity keeps showing its current user info.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(response, "resultBean", response)) {
            activity.showToast(activity.getString(R.string.change_success))
            activity.loadUserInfo()
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }
}
