/*
 * Handles the registration reply: on success it shows a toast, then logs in with the account
 * field's text and the password given at construction, and passes both to RegisterLoginObserver.
 * Errors go to NetClient.handleError.
 */
package app.iot.login

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R

class RegisterResultObserver(private val activity: Register2Activity, private val password: String) :
    ResultObserver<JsonResultBean<*>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        // A rejected reply does nothing more here, so no login is attempted.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.register_success))
            // Log in right away with the account that was just registered
            val username = activity.binding.edAccount.text.toString()
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            // The login parameters start from a bare SignedParams with no type field.
            val params = SignedParams()
            params.putParam("username", username)
            params.putParam("password", password)
            AppLinkUtils.autoDisposeSingle(service.userLogin(params.buildSignedParams()), activity).subscribe(RegisterLoginObserver(activity, username, password))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
