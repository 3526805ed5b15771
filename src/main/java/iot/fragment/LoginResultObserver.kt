/*
 * Completes a switch into a linked account once the login request is accepted. With
 * saveMasterCredentials set, the current session's login type, user id and tokens are first saved
 * under master keys, before the session is overwritten. The session then takes the new token, the
 * family's userid and the family fields from the LoginBean. Preferences mark the login as
 * linkAccount, the socket reconnect delay is set to 0, and the home fragment reloads with an empty
 * device cache.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.LoginBean
import com.utils.SpUtils
import zhy.iot.SocketManager

class LoginResultObserver(
    private val saveMasterCredentials: Boolean,
    private val homeFragment: HomeNewFragment,
    private val family: FamilyBean,
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        val jsonResultBeanNew = result as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jsonResultBeanNew, "resultBean", jsonResultBeanNew)) {
            // This is a non-null cast, so null data or data of another type throws here.
            val loginBean = jsonResultBeanNew.data as LoginBean
            if (saveMasterCredentials) {
                val logType = SpUtils.getString(null, "loginType")
                // Skipping when already in linkAccount keeps the saved master values from being
                // replaced by a linked account's session.
                if (logType != "linkAccount") {
                    SpUtils.putValue(null, "loginMasterType", logType)
                    SpUtils.putValue(null, "userMasterId", BaseApplication.AppSession.userId)
                    // The wx and google login types also keep the authToken; every other type
                    // keeps only the userToken.
                    if (logType == "wx" || logType == "google") {
                        SpUtils.putValue(
                            null,
                            "authMasterToken",
                            BaseApplication.AppSession.authToken
                        )
                        SpUtils.putValue(
                            null,
                            "userMasterToken",
                            BaseApplication.AppSession.userToken
                        )
                    } else {
                        SpUtils.putValue(
                            null,
                            "userMasterToken",
                            BaseApplication.AppSession.userToken
                        )
                    }
                }
            }
            // Each session field below changes only when its new value is non-null; for example, a
            // null token leaves the previous userToken in place.
            BaseApplication.loggedIn = true
            loginBean.token?.let { token ->
                BaseApplication.AppSession.userToken = token
            }
            family.userid?.let { userid ->
                BaseApplication.AppSession.onUserLogin(userid)
            }
            loginBean.family_id?.let { familyId ->
                BaseApplication.familyId = familyId
            }
            loginBean.family_identity?.let { familyIdentity ->
                BaseApplication.familyIdentity = familyIdentity
            }
            SpUtils.putValue(null, "isLogin", true)
            // Because the type is now linkAccount, a later login with saveMasterCredentials set
            // leaves the master keys untouched.
            SpUtils.putValue(null, "loginType", "linkAccount")
            SocketManager.setReconnectDelay(0)
            homeFragment.roomList = null
            homeFragment.loadHomeData()
            DeviceCache.getInstance().clearAll()
        }
    }
}
