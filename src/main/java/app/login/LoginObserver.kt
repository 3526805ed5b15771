/*
 * Applies a plain login response. After a passing check it marks the app logged in and copies each
 * non-null token, user id, family id and family identity into BaseApplication. It then stores the
 * isLogin flag and passes the activity's extra to handleLoginExtra. No auth token is read or
 * stored here. Failed checks and stream errors route with goToActivity(activity, 1).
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
 * Stores the session from the login response, then handles the activity's pending extra.
 */
class LoginObserver(val activity: UmpushActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o, "resultBean", o)) {

            BaseApplication.isLoggedIn = true
            // This is a non-null cast, so a successful response with null data throws here, after
            // isLoggedIn has already been set to true.
            val data = o.data as LoginBean
            if (data.token != null) {
                BaseApplication.setUserToken(data.token)
            }
            if (data.userid != null) {
                BaseApplication.onUserLogin(data.userid)
            }
            if (data.family_id != null) {
                BaseApplication.appKey = data.family_id
            }
            if (data.family_identity != null) {
                BaseApplication.familyIdentity = data.family_identity
            }
            SpUtils.putValue(null, "isLogin", true)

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
