/*
 * Handles the response to a login request that also returns an auth token. When the result check
 * passes, it marks the app logged in, copies each non-null LoginBean field into BaseApplication,
 * saves the auth token and login flag through SpUtils, and then hands the activity's extra to
 * handleLoginExtra. A failed check and a stream error both call goToActivity with 1.
 */
package app.login

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean
import zhy.iot.push.UmpushActivity

/**
 * Stores the session and auth token from the login response, then handles the activity's pending extra.
 */
class AuthLoginObserver(val activity: UmpushActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // Any emitted type other than JsonResultBean throws ClassCastException here.
        o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o, "resultBean", o)) {
            // data may be null, so every field below is read through a safe call. A null body
            // skips all the stores, but isLoggedIn and the isLogin flag are still set.
            val data: LoginBean?
            data = o.data as LoginBean?
            BaseApplication.isLoggedIn = true
            if (data?.auth_token != null) {
                SpUtils.putValue(null, "authToken", data.auth_token)
                BaseApplication.authToken = data.auth_token
            }
            if (data?.token != null) {
                BaseApplication.setUserToken(data.token)
            }
            if (data?.userid != null) {
                BaseApplication.onUserLogin(data.userid)
            }
            if (data?.family_id != null) {
                BaseApplication.appKey = data.family_id
            }
            if (data?.family_identity != null) {
                BaseApplication.familyIdentity = data.family_identity
            }
            SpUtils.putValue(null, "isLogin", true)

            // Runs last, so the session values above are in place before the extra is handled.
            activity.handleLoginExtra(activity.extra)
        } else {
            UmpushActivity.goToActivity(activity, 1)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        UmpushActivity.goToActivity(activity, 1)
    }

    override fun onComplete() {
        KLog.e()
    }
}
