/*
 * Finishes a password login for the project account screen. When the result passes the success
 * check, it marks the app logged in, opens the socket and copies token, user id, family_id and
 * family_identity from LoginBean into BaseApplication. It then saves the phone, encrypted password
 * and login flags, opens MainActivity and closes the login screen. A failed check does nothing
 * here, and errors only go to NetClient.handleError.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

// 自定义观察者 处理返回结果
class LoginObserver(
    private val phone: String,
    private val encryptedPassword: String,
    private val activity: ProjectAccountMagActivity,
    private val userId: String
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            BaseApplication.loggedIn = true
            SocketManager.initSocket()
            val loginBean = result.data as LoginBean
            loginBean.token?.run {
                BaseApplication.setUserToken(this)
            }
            // bindUser receives the constructor's userId, not loginBean.userid, and is called only
            // when the server returned a user id.
            loginBean.userid?.run {
                BaseApplication.onUserLogin(this)
                SocketManager.bindUser(userId)
            }
            loginBean.family_id?.run {
                BaseApplication.appKey = this
            }
            loginBean.family_identity?.run {
                BaseApplication.apiVersion = this
            }
            SpUtils.putValue(null, "loginPhone", phone)
            SpUtils.putValue(null, "loginPwdEncrypt", encryptedPassword)
            SpUtils.putValue(null, "isLogin", true)
            SpUtils.putValue(null, "loginType", "pwd")
            MainActivity.start4(activity, 22)
            activity.finish()
        }
    }

}
