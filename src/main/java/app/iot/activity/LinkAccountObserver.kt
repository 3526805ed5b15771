/*
 * Switches the app session to a linked family account after a successful request. For a master
 * account, the current login type, user id and tokens are first copied to separate master keys in
 * SpUtils, unless the session is already a linked account. The BaseApplication session fields are
 * then updated from the response and familyBean. Finally it saves the login flags, resets the
 * socket state, opens MainActivity and closes the family screen.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.LoginBean
import zhy.iot.SocketManager
import com.utils.SpUtils

class LinkAccountObserver(private val isMaster:Boolean, private val activity: FamilyManagerActivity, private val familyBean:FamilyBean): ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        val jrb = result as JsonResultBeanNew<*>
        if(CameraV2Helpers.checkResult(jrb, "resultBean",jrb)) {
            // Throws if the response carries no data.
            val login = jrb.data!! as LoginBean
            if (isMaster) {
                val loginType = SpUtils.getString2(null, "loginType")
                // Skipped when already in a linked account, so a second switch keeps the master
                // values saved the first time.
                if (loginType != "linkAccount") {
                    SpUtils.putValue(
                        null,
                        "loginMasterType",
                        loginType
                    )
                    SpUtils.putValue(
                        null,
                        "userMasterId",
                        BaseApplication.getUserId()
                    )
                    // Both branches save the user token; only wx and google logins also save the
                    // auth token.
                    if (loginType == "wx" || loginType == "google") {
                        SpUtils.putValue(
                            null,
                            "authMasterToken",
                            BaseApplication.getAuthToken()
                        )
                        SpUtils.putValue(
                            null,
                            "userMasterToken",
                            BaseApplication.getUserToken()
                        )
                    } else {
                        SpUtils.putValue(
                            null,
                            "userMasterToken",
                            BaseApplication.getUserToken()
                        )
                    }
                }
            }
            BaseApplication.loggedIn = true
            // The master values above must be read before setUserToken replaces the current token.
            login.token?.let {
                BaseApplication.setUserToken(it)
            }
            // The user id comes from familyBean, not the response; family_id and family_identity
            // become appKey and apiVersion only when present.
            familyBean.userid?.let {
                BaseApplication.onUserLogin(it)
            }
            login.family_id?.let {
                BaseApplication.appKey = it
            }
            login.family_identity?.let {
                BaseApplication.apiVersion = it
            }

            SpUtils.putValue(null,"isLogin", true)
            SpUtils.putValue(null,"loginType","linkAccount")
            SocketManager.setState(0)
            MainActivity.start4(activity, 11)
            // Finishing removes the family screen, so going back from MainActivity does not return
            // to it.
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }

}
