/*
 * Finishes a password login once the server reply passes the success check. It flags the app as
 * logged in and starts the socket. It then copies the token, user id, family_id and
 * family_identity from the LoginBean into BaseApplication and saves the phone, the password and
 * the login flags in SpUtils. Last, it opens MainActivity and closes the login screen. A failed
 * reply does nothing, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean

class ProjectFirstAccountLoginObserver(
    private val password: String,
    private val phone: String,
    private val activity: ProjectAccountLoginActivity,
    private val userId: String
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val resultBean = t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            BaseApplication.loggedIn = true
            SocketManager.initSocket()

            // The data must be a non-null LoginBean or this cast throws. Each field is applied
            // only when it is non-null, so a missing field leaves the earlier value in
            // BaseApplication.
            val loginBean = resultBean.getData() as LoginBean
            loginBean.token?.let { BaseApplication.setUserToken(it) }
            loginBean.userid?.let {
                BaseApplication.onUserLogin(it)
                SocketManager.bindUser(userId)
            }
            loginBean.family_id?.let { BaseApplication.appKey = it }
            loginBean.family_identity?.let { BaseApplication.apiVersion = it }

            SpUtils.putValue(null, "loginPhone", phone)
            SpUtils.putValue(
                null,
                "loginPwdEncrypt",
                com.blankj.utilcode.util.EncryptUtils.encryptAES2HexString(
                    password.toByteArray(),
                    com.blankj.utilcode.util.ConvertUtils.hexString2Bytes(""),
                    "AES/ECB/PKCS5Padding",
                    null
                )
            )
            SpUtils.putValue(null, "isLogin", true)
            SpUtils.putValue(null, "loginType", "pwd")
            MainActivity.start4(activity, 22)
            activity.finish()
        }
    }

    override fun onComplete() {
        KLog.e()
    }
}
