/*
 * Handles the splash screen's password auto-login reply and sends SplashActivity either to the
 * main screen or to login. A reply that passes NetClient.checkResult marks the app logged in,
 * copies each non-null LoginBean field into BaseApplication, sets the saved "isLogin" flag and
 * then opens the main screen. A failed check or a stream error goes to login instead.
 */
package app.iot.activity

import eventbus.LiveEventBus
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

class SplashPasswordLoginObserver(private val activity: SplashActivity) : ResultObserver<Any> {


    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.goToLogin()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast expects the request to emit a JsonResultBean; any other type throws
        // ClassCastException here.
        val resultBean = o as JsonResultBean<*>
        if (NetClient.checkResult(resultBean)) {
            BaseApplication.loggedIn = true
            val loginResult = resultBean.data as LoginBean
            if (loginResult.token != null) {
                BaseApplication.session.setUserToken(loginResult.token)
            }
            if (loginResult.userid != null) {
                BaseApplication.session.onUserLogin(loginResult.userid)
            }
            if (loginResult.family_id != null) {
                BaseApplication.appKey = loginResult.family_id
            }
            if (null != loginResult.family_identity) {
                BaseApplication.familyIdentity = loginResult.family_identity
            }

            SpUtils.putValue(null, "isLogin", true)
            // A null or empty apply_delete_time posts false on "AccountCancel"; any other value
            // posts true.
            LiveEventBus.Default.with("AccountCancel").postValue(!loginResult.apply_delete_time.isNullOrEmpty())
            activity.goToMain(activity.showDefaultImage)
        } else {
            activity.goToLogin()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }


}
