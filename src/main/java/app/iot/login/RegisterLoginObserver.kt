/*
 * Finishes the sign-in that follows sign-up. The observer checks the reply and marks the app
 * signed in, then restarts the socket with its maps emptied and puts the session values on
 * BaseApplication. It keeps the account and encrypted password in preferences, adds a record to
 * the "/userInf" file that UserCacheSource reads back, and opens the main screen.
 */
package app.iot.login

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import app.iot.activity.MainActivity
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean
import java.io.File

class RegisterLoginObserver(private val activity: Register2Activity, private val account: String, private val password: String) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(jsonObject: Any) {
        val resultBean = jsonObject as JsonResultBean<*>
        // A refused reply returns before any session state is set.
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return
        BaseApplication.isLogin = true
        // The maps are cleared before initSocket, so entries from an earlier session don't carry
        // into the new socket.
        SocketManager.apply {
            resendMap.clear()
            preAddSubMap.clear()
            macOnlineMap.clear()
            initSocket()
        }
        val loginBean = resultBean.data as LoginBean
        // Each session value is applied only when the reply carries it, so a missing field keeps
        // the previous value.
        loginBean.token?.also {
            BaseApplication.userToken = it
        }
        loginBean.userid?.also {
            BaseApplication.onUserLogin(it)
            SocketManager.bindUser(password, 2)
        }
        loginBean.family_id?.also {
            BaseApplication.appKey = it
        }
        loginBean.family_identity?.also {
            BaseApplication.apiVersion = it
        }

        //本地缓存
        val pwdEncrypt = com.blankj.utilcode.util.EncryptUtils.encryptAES2HexString(activity.binding.passwordInput.text.toString().toByteArray(), com.blankj.utilcode.util.ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null)
        // An empty loginType marks an account sign-in, unlike the "google" and "guest" kept by
        // GoogleLoginObserver.
        SpUtils.putValue(null, "loginPhone", account)
        SpUtils.putValue(null, "loginPwdEncrypt", pwdEncrypt)
        SpUtils.putValue(null, "isLogin", true)
        SpUtils.putValue(null, "loginType", "")
        // The file sits in the app's private files directory, so it belongs to this install alone.
        val accountFilePath = File(activity.filesDir, "/userInf").absolutePath
        val loginUserId = loginBean.userid
        val nickname = loginBean.nickname
        val avatar = loginBean.avatar
        // The final true appends, so earlier accounts stay. UserCacheSource splits records on "|"
        // and keeps the last record for each user id.
        FileUtils.writeFile(
            accountFilePath, StringBuilder(account).append("#").append(
                loginUserId
            ).append("#").append(pwdEncrypt).append(
                ""
            ).append(nickname).append("#").append(avatar)
                .append("|").toString(), true
        )

        // Finishing the sign-up screen means Back from the main screen doesn't return to it.
        MainActivity.start4(activity, 22)
        activity.finish()
    }
}
