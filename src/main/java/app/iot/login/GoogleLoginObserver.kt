package app.iot.login

import app.iot.activity.MainActivity
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

/**
 * Completes a sign-in from the sign-in screen that answers a [LoginBean] in the v2 envelope: Google
 * (after the token check) and guest, told apart by [loginType], which is kept for the next start.
 * The session is stored and the main screen opens; a refusal leaves the sign-in screen as it is.
 */
class GoogleLoginObserver(
    private val activity: LoginActivity,
    private val loginType: String = "google"
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (!NetClient.checkResult(resultBean)) {
            return
        }
        val data = resultBean.data as LoginBean? ?: return
        BaseApplication.loggedIn = true
        SocketManager.initSocket()
        data.auth_token?.let {
            SpUtils.putValue(null, "authToken", it)
            BaseApplication.authToken = it
        }
        data.token?.let { BaseApplication.setUserToken(it) }
        data.userid?.let { BaseApplication.onUserLogin(it) }
        data.family_id?.let { BaseApplication.appKey = it }
        data.family_identity?.let { BaseApplication.familyIdentity = it }
        SpUtils.putValue(null, "isLogin", true)
        SpUtils.putValue(null, "loginType", loginType)
        MainActivity.start4(activity, 11)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.setLoading(false)
    }
}
