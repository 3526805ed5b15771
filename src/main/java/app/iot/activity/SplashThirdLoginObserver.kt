/*
 * Handles a third-party login during the splash screen. On success it stores each non-null field
 * of the LoginBean in BaseApplication, saves the auth token and an isLogin flag with SpUtils, and
 * opens the main screen. A failed result or any error sends the user to login instead.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import com.utils.SpUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

class SplashThirdLoginObserver(
    private val activity: SplashActivity
) : ResultObserver<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(o: Any) {
        val bean = o as JsonResultBean<*>
        val s = anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)
        if (s) {
            val data = bean.data as LoginBean?
            BaseApplication.loggedIn = true
            data?.auth_token?.let {
                SpUtils.putValue(null, "authToken", it)
                BaseApplication.authToken = it
            }
            data?.token?.let {
                BaseApplication.setUserToken(it)
            }
            data?.userid?.let {
                BaseApplication.onUserLogin(it)
            }
            // family_id goes to appKey and family_identity to apiVersion.
            data?.family_id?.let {
                BaseApplication.appKey = it
            }
            data?.family_identity?.let {
                BaseApplication.apiVersion = it
            }
            SpUtils.putValue(null, "isLogin", true)
            activity.goToMain(activity.showDefaultImage)
        } else
            activity.goToLogin()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.goToLogin()
    }

    override fun onComplete() {
        KLog.e()
    }
}
