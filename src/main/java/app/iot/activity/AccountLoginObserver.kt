package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean
import java.io.File

/**
 * Completes a Google sign-in started from the account list (switching to, or adding, a Google
 * account): the session becomes that account's, the account is kept in the "/userInf" file for the
 * list, and the main screen opens again.
 */
class AccountLoginObserver(private val activity: AccountMagActivity) : ResultObserver<Any> {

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
        SpUtils.putValue(null, "loginType", "google")
        // One record: account, user id, (no) password, type, nickname and avatar, as the list reads it.
        val record = "${data.username ?: data.userid}#${data.userid}##google#${data.nickname}#${data.avatar}|"
        FileUtils.writeFile(File(activity.filesDir, "/userInf").absolutePath, record, true)
        MainActivity.start4(activity, 22)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
