/*
 * Completes the automatic login started from the splash screen. A passing result stores the
 * session in BaseApplication and SpUtils and opens the main screen, while a failed check or a
 * network error sends the user to the login page. Navigation happens only in onNext or onError, so
 * onComplete is left empty.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

class SplashLoginObserver(
    private val userId: String,
    private val activity: SplashActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.goToLogin()
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultBeanNew<LoginBean>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            val loginBean = result.data!!
            BaseApplication.loggedIn = true
            loginBean.token?.run {
                BaseApplication.setUserToken(this)
            }
            // Uses the constructor's userId, not any id in LoginBean. Unlike the password login,
            // it saves no phone or password, only the flags with loginType "linkAccount".
            BaseApplication.onUserLogin(userId)
            loginBean.family_id?.run {
                BaseApplication.appKey = this
            }
            loginBean.family_identity?.run {
                BaseApplication.apiVersion = this
            }
            SpUtils.putValue(null, "isLogin", true)
            SpUtils.putValue(null, "loginType", "linkAccount")
            activity.goToMain(activity.showDefaultImage)
        } else {
            activity.goToLogin()
        }
    }

}
