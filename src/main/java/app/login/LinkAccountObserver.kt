/*
 * Completes an account-link login. On a passing check it can first save the pre-link session as
 * the master set. It then installs the new session, taking the user id from familyBean. Finally it
 * records linkAccount as the login type, cancels socket 0 and routes with 2. A failed check or a
 * stream error routes with 1.
 */
package app.login

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import ipcamera.util.CameraV2Helpers
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.LoginBean
import zhy.iot.push.UmpushActivity
import zhy.iot.SocketManager

class LinkAccountObserver(val linkAccount: Boolean, val activity: UmpushActivity, val familyBean: FamilyBean) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            // The !! throws NullPointerException if a successful response has no data, before any
            // state is written.
            val data = o.data!! as LoginBean
            if (linkAccount) {
                //登陆前的类型
                val loginType = SpUtils.getString2(null, "loginType")
                // loginType is set to linkAccount further down, so a later link skips this block
                // and the first saved master values stay.
                if ("linkAccount" != loginType) {
                    //记录关联前登录的数据,如果数据已经存在，说明已经关联过，就以之前的记录为准，
                    SpUtils.putValue(null, "loginMasterType", loginType)
                    SpUtils.putValue(null, "userMasterId", BaseApplication.getUserId())
                    // wx and google logins also save the auth token. Any other stored type saves
                    // only the user token.
                    if (loginType.equals("wx") || loginType.equals("google")) {
                        SpUtils.putValue(null, "authMasterToken", BaseApplication.getAuthToken())
                        SpUtils.putValue(null, "userMasterToken", BaseApplication.getUserToken())
                    } else {
                        SpUtils.putValue(null, "userMasterToken", BaseApplication.getUserToken())
                    }
                }
            }
            BaseApplication.isLoggedIn = true
            if (data.token != null) {
                BaseApplication.setUserToken(data.token)
            }
            // The user id comes from familyBean, not from the response data.
            if (familyBean.userid != null) {
                BaseApplication.onUserLogin(familyBean.userid)
            }
            if (data.family_id != null) {
                BaseApplication.appKey = data.family_id
            }
            if (data.family_identity != null) {
                BaseApplication.familyIdentity = data.family_identity
            }
            SpUtils.putValue(null, "isLogin", true)
            //记录登录类型
            SpUtils.putValue(null, "loginType", "linkAccount")
            //cancel last socket
            SocketManager.cancelSocket(0)
            UmpushActivity.goToActivity(activity, 2)
        } else {
            UmpushActivity.goToActivity(activity, 1)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        UmpushActivity.goToActivity(activity, 1)
    }

    override fun onComplete() {

    }
}
