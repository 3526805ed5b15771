/*
 * Completes a WeChat login. On a passing check it starts the socket and stores the LoginBean's
 * auth token, user token, user id, family id and identity. It then logs the socket in, records wx
 * as the login type and appends an account record to userInf. Last, it opens MainActivity and
 * closes. A failed check opens LoginActivity instead, and a stream error only closes.
 */
package app.wechat

import android.content.Intent
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.SpUtils
import ipcamera.util.CameraV2Helpers
import io.reactivex.disposables.Disposable
import java.io.File
import network2.Md5Util
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.MainActivity
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LoginBean
import app.iot.login.LoginActivity
import zhy.iot.wxapi.WXEntryActivity

class WxLoginObserver(val activity: WXEntryActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            val data = o.data as LoginBean?
            BaseApplication.isLoggedIn = true
            // The socket is started before the login call further down is sent to it.
            SocketManager.initSocket()
            if (data?.auth_token != null) {
                SpUtils.putValue(null, "authToken", data.auth_token)
                BaseApplication.authToken = data.auth_token
            }
            if (data?.token != null) {
                BaseApplication.setUserToken(data.token)
            }
            // The socket login is sent only when a user id is present.
            if (data?.userid != null) {
                BaseApplication.onUserLogin(data.userid)
                //登录的 key 是 auth token 加盐后的哈希
                SocketManager.login(Md5Util.md5(data.auth_token + "YOUR_LOGIN_SALT"), "wx")
            }
            if (data?.family_id != null) {
                BaseApplication.appKey = data.family_id
            }
            if (data?.family_identity != null) {
                BaseApplication.familyIdentity = data.family_identity
            }
            SpUtils.putValue(null, "isLogin", true)
            SpUtils.putValue(null, "loginType", "wx")
            // keyBytes is null when data or its auth token is null.
            val keyBytes = data?.auth_token?.toByteArray(Charsets.UTF_8)
            // The token bytes are AES-encrypted in ECB mode with PKCS5 padding and hex-encoded for
            // the record below.
            val accPwd = EncryptUtils.encryptAES2HexString(keyBytes, ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null)
            val type = activity.getString(R.string.wx_login)
            //类型#用户Id#加密的 auth token#wx#昵称#头像|
            val sb = StringBuilder()
            // Fields are joined with # and the record ends with |. A null field is written as the
            // text null, so user 42 with no avatar gives type#42#hex#wx#nick#null|.
            sb.append(type).append("\u0023").append(data?.userid).append("\u0023").append(accPwd)
            sb.append("\u0023wx\u0023").append(data?.nickname).append("\u0023").append(data?.avatar).append("\u007C")
            FileUtils.writeFile(File(activity.filesDir, "/userInf").absolutePath, sb.toString(), true)
            MainActivity.start4(activity, 11)
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }


    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.finish()
    }

    override fun onComplete() {
        KLog.e()
    }

}
