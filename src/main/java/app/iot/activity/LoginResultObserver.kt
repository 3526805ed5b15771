/*
 * Finishes a password login from the account management screen. On success it marks the app logged
 * in, resets and restarts the socket, and copies the token, user id and family fields into
 * BaseApplication. It then saves login preferences, writes an account record to a local file,
 * opens MainActivity and finishes this screen. Errors go to the shared handler.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import java.io.File
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean
import zhy.iot.bean.UserCache

class LoginResultObserver(
    private val userCache: UserCache?,
    private val activity: AccountMagActivity,
    private val account: String?
) : ResultObserver<JsonResultBean<*>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            BaseApplication.loggedIn = true

            // The three socket maps are cleared before initSocket, so entries from a previous
            // session are not carried into the new connection.
            SocketManager.resendMap.clear()
            SocketManager.preAddSubMap.clear()
            SocketManager.macOnlineMap.clear()
            SocketManager.initSocket()

            // The cast assumes data is a LoginBean; any other type throws ClassCastException.
            val loginBean = resultBean.data as LoginBean
            loginBean.token?.let {
                BaseApplication.userToken = it
            }

            // bindAccount runs only when a user id came back.
            loginBean.userid?.let {
                BaseApplication.onUserLogin(it)
                SocketManager.bindAccount(account)
            }

            // family_id goes into appKey and family_identity into apiVersion; apiVersion is the
            // value later sent with addVirtualDoorbell.
            loginBean.family_id?.let {
                BaseApplication.appKey = it
            }
            loginBean.family_identity?.let {
                BaseApplication.apiVersion = it
            }

            // Phone and password come from userCache, not from the response.
            SpUtils.putValue(null, "loginPhone", userCache?.account)
            SpUtils.putValue(null, "loginPwdEncrypt", userCache?.pwdEncrypt)
            SpUtils.putValue(null, "isLogin", true)
            SpUtils.putValue(null, "loginType", "pwd")

            val userInfPath = File(activity.filesDir, "/userInf").absolutePath
            // One record of six '#'-separated fields ending in '|', e.g.
            // account#userid#pwdEncrypt#type#nickname#avatar|; any null field is written as
            // "null".
            val str = "${userCache?.account}#${loginBean.userid}#${userCache?.pwdEncrypt}#${userCache?.type}#${loginBean.nickname}#${loginBean.avatar}|"
            FileUtils.writeFile(userInfPath, str, true)

            MainActivity.start4(activity, 22)
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
