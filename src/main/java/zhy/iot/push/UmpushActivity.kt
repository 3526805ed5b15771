/*
 * Handles a tap on a push notification by building a UmExtra from the launch intent's extras
 * (onCreate) or from the JSON body given to onMessage, then sending the user to the screen named
 * by its page. Before routing it works out a session. A logged-in user either switches to the
 * master account or a linked family-member account, or makes the pushed family current. A
 * logged-out user with stored credentials is logged in again by third-party token, master account
 * or saved phone and password. Anyone else goes to login. Each network call is a Retrofit/RxJava
 * request run on the io scheduler and observed on the main thread, and its observer is given this
 * activity. The extra field is the shared state that goToActivity, checkFamily and
 * handleMasterUser read, so it must be set before any of them runs.
 */
package zhy.iot.push

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.socks.library.KLog
import com.umeng.message.UmengNotifyClickActivity
import com.utils.SpUtils
import com.view.CommonPicDialog
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2PlayActivity
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import app.login.AuthLoginObserver
import app.login.FamilyIdObserver
import app.login.LinkAccountObserver
import app.login.LoginObserver
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCarePlayActivity
import app.iot.activity.DeviceLock2Activity
import app.iot.activity.MainActivity
import app.iot.activity.MessageActivity
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DevRole
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.PicBean
import zhy.iot.bean.UmExtra
import zhy.iot.bean.UmPushData
import app.iot.login.LoginActivity
import zhy.iot.web.WebActivity

/**
 * Extends UmengNotifyClickActivity so that notification taps arrive either as ordinary intent
 * extras in onCreate or through the onMessage override.
 */
class UmpushActivity : UmengNotifyClickActivity() {
    /**
     * Stays null until onCreate finds a non-empty "page" extra or onMessage parses a body. With it
     * null, goToActivity builds a DeviceBean of nulls and its page switch matches nothing.
     */
    var extra: UmExtra? = null

    companion object {
        // mode bits: SKIP_MAIN skips MainActivity, SKIP_LOGIN skips LoginActivity
        const val DEFAULT_MODE: Int = 0
        const val SKIP_MAIN: Int = 1
        /**
         * SKIP_LOGIN is 2 and SKIP_MAIN is 1, so they combine with or: SKIP_MAIN or SKIP_LOGIN is
         * 3 and starts neither base screen, while 0 starts both.
         */
        const val SKIP_LOGIN: Int = 1 shl 1
        /**
         * Starts the base screens the mode allows, copies the routing fields of extra into a
         * DeviceBean, then opens the screen for extra.page. Each listed page launches its screen
         * and returns early. Any other page falls through to the device's own detail screen.
         */
        fun goToActivity(activity: UmpushActivity, mode: Int) {
            // A mode bit that is clear means that screen is started. With mode 1 (SKIP_MAIN),
            // isStartMain is false and isStartLogin is true, so LoginActivity opens before the
            // target.
            val isStartMain = (mode and SKIP_MAIN) == 0
            val isStartLogin = (mode and SKIP_LOGIN) == 0

            if (isStartMain) {
                MainActivity.start4(
                    activity,
                    11
                )
            }
            if (isStartLogin) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            // Only id, type, mac address and title are copied here; the SOS branches add the IM
            // group fields later.
            val deviceBean = DeviceBean()
            deviceBean.id = activity.extra?.deviceid
            deviceBean.type = activity.extra?.type
            deviceBean.macaddress = activity.extra?.macaddress
            deviceBean.title = activity.extra?.title

            // The device is looked up before the switch, but only the fall-through path below uses
            // it.
            val device = DeviceFactory.getDevice(deviceBean.type)
            KLog.e("", "UmpushActivity - goToActivity - page ${activity.extra?.page}")
            // Pages are matched as exact strings and the first matching branch wins.
            when (activity.extra?.page) {
                "" -> {
                    // Relaunching is wrapped so that an exception is only printed and the activity
                    // still finishes.
                    try {
                        if (AppUtils.isAppRunning("")) {
                            AppUtils.relaunchApp()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.finish()
                    return
                }
                "camera" -> {
                    // "camera", "lock_camera" and "doorbell" all open the same player with the
                    // same bean.
                    CameraV2PlayActivity.Launcher.launch(activity, deviceBean)
                    activity.finish()
                    return
                }
                "lock_camera",
                "doorbell" -> {
                    CameraV2PlayActivity.Launcher.launch(activity, deviceBean)
                    activity.finish()
                    return
                }
                "lock" -> {
                    DeviceLock2Activity.Launcher.start(
                        activity,
                        deviceBean
                    )
                    activity.finish()
                    return
                }
                "img" -> {
                    // The "img" branch never finishes the activity, because it stays as the host
                    // of the dialog; the web fallback leaves it open as well.
                    if (BaseApplication.isLogin) {
                        // A destroyed activity cannot host the dialog, so nothing is shown then.
                        if (activity.isDestroyed) {
                            return
                        }
                        val dialog = CommonPicDialog(activity)
                        var pb = PicBean(activity.extra?.url)
                        // The dialog gets a one-item list holding the pushed URL, with downloading
                        // hidden.
                        dialog.pics = arrayListOf(pb)
                        dialog.hideDownload = true
                        dialog.show()
                    } else {
                        // A logged-out user sees the image URL in the web page instead; a null URL
                        // is passed as an empty string.
                        WebActivity.start(
                            activity,
                            activity.extra?.url ?: "",
                            null
                        )
                    }
                    return
                }
                "website" -> {
                    WebActivity.start(
                        activity,
                        activity.extra?.url ?: "",
                        null
                    )
                    activity.finish()
                    return
                }
                "msg_notice" -> {
                    MessageActivity.start(activity, "")
                    activity.finish()
                    return
                }
                "SOS_alert",
                "SOS_alert_msg" -> {
                    // The SOS pages differ only in the integer passed to
                    // DeviceCarePlayActivity.start: 3 here and 2 for SOS_service_msg.
                    deviceBean.im_group_role = activity.extra?.im_group_role
                    deviceBean.im_group_id = activity.extra?.im_group_id
                    DeviceCarePlayActivity.start(
                        activity,
                        deviceBean,
                        3
                    )
                    activity.finish()
                    return
                }
                "SOS_service_msg" -> {
                    deviceBean.im_group_role = activity.extra?.im_group_role
                    deviceBean.im_group_id = activity.extra?.im_group_id
                    DeviceCarePlayActivity.start(
                        activity,
                        deviceBean,
                        2
                    )
                    activity.finish()
                    return
                }
                "" -> {
                    deviceBean.im_group_role = activity.extra?.im_group_role
                    deviceBean.im_group_id = activity.extra?.im_group_id
                    DeviceCarePlayActivity.start(
                        activity,
                        deviceBean,
                        1
                    )
                    activity.finish()
                    return
                }
            }

            // A device whose type is "00" gets no detail screen. The activity finishes whether or
            // not one was opened.
            if (device.type != "00") {
                device.onClickToDetail(activity, deviceBean)
            }
            activity.finish()
        }
    }

    /**
     * Shows a layout whose root, when tapped, reruns routing with DEFAULT_MODE, which starts both
     * MainActivity and LoginActivity before the target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_umpush)

        findViewById<ConstraintLayout>(R.id.umpush_cc).setOnClickListener {
            goToActivity(this, DEFAULT_MODE)
        }

        //获取消息中的扩展字段
        val intent = this.intent
        val bundle = intent?.extras
        KLog.e("", "bundle $bundle \n")

        // Logs the whole bundle as JSON, after which each key is logged on its own.
        com.safframework.log.L.json(bundle)

        if (bundle != null) {
            bundle.keySet()?.forEach { key ->
                KLog.e("", "bundle key $key \n")
            }
        }
        // A non-empty "page" extra marks the intent as a push payload. Without one the else branch
        // near the end runs, and extra stays null.
        var page = bundle?.getString("page")
        if (!page.isNullOrEmpty()) {
            var userId = bundle?.getString("userid")
            var deviceId = bundle?.getString("deviceid")
            // Shadows the outer page with the same value read again.
            var page = bundle?.getString("page")
            var familyId = bundle?.getString("family_id")
            var familyIidentity = bundle?.getString("family_identity")
            var data = bundle?.getString("data")

            // Gson returns null for a null string, so a missing "data" extra leaves the JSON
            // payload null.
            var jsonData = Gson().fromJson(data, JsonElement::class.java)

            // The arguments are positional: device id, family id, family identity, page, url, user
            // id and then data. Reordering them would put values into the wrong fields.
            extra = UmExtra(
                deviceId,
                familyId,
                familyIidentity,
                page,
                bundle?.getString("url"),
                userId,
                jsonData
            )
            extra?.type = bundle?.getString("type")
            extra?.title = bundle?.getString("title")
            extra?.macaddress = bundle?.getString("macaddress")
            extra?.im_group_id = bundle?.getString("im_group_id")
            extra?.im_group_role = bundle?.getString("im_group_role")
            // dev_role is carried as a JSON string and parsed into DevRole.
            extra?.dev_role =
                Gson().fromJson(bundle?.getString("dev_role"), DevRole::class.java)
            // The same decision tree as in onMessage. A pushed userid together with a live login
            // selects the master or the linked-account path. Without a live login, the stored flag
            // plus a non-empty userId and userToken trigger a silent re-login. Everything else
            // opens the login screen.
            if (!extra?.userid.isNullOrEmpty()) {
                // 已登录
                if (BaseApplication.isLogin) {
                    // 已登录且为主帐号，直接进入
                    if (SpUtils.getString2(null, "loginType") ==
                        "linkAccount"
                    ) {
                        handleMasterUser(extra)
                        // 为从帐号，直接进入
                    } else {
                        handleLoginExtra(extra)
                    }
                    // 未登录，检查是否已账号密码登录过
                } else {
                    if (SpUtils.getBoolean2(null, "isLogin")
                        && BaseApplication.userId.length > 0
                        && BaseApplication.userToken.length > 0
                    ) {
                        KLog.e("", "extra userid ${extra?.userid}, re login id ${BaseApplication.userId}")
                        // For loginType, "wx" sends third_type "1" and "google" sends "4", while
                        // "linkAccount" goes through master handling. Any other value, null
                        // included, uses phone login.
                        var lgoinType = SpUtils.getString2(null, "loginType")
                        if (lgoinType == "wx") {
                            // 重登录第三方账号
                            loginThirdParty("1")
                        } else if (lgoinType == "google") {
                            loginThirdParty("4")
                        } else if (lgoinType == "linkAccount") {
                            handleMasterUser(extra)
                        } else {
                            loginWithPhone()
                        }

                        // 没登录状态，强制进入登录界面
                    } else {
                        KLog.e("", "no login state, go login")
                        // SKIP_MAIN opens only LoginActivity and then the pushed target.
                        goToActivity(this, SKIP_MAIN)
                    }
                }
                // extra userid 字段为空
            } else {
                // 但是有登录状态，直接进入
                if (SpUtils.getBoolean2(null, "isLogin") == true) {
                    KLog.e("", "extra userid null, but have login state, go main")
                    // SKIP_LOGIN opens MainActivity and the target without any re-login request.
                    goToActivity(this, SKIP_LOGIN)
                    // extra userid null,且提示没有账号密码登录过
                } else {
                    KLog.e("", "extra userid null, but no login state, go login")
                    goToActivity(this, SKIP_MAIN)
                }
            }
        } else {
            KLog.e("", "page null mActivityCount ${BaseApplication.launchCount}")
            // With no page and a launchCount of 0, mode 3 starts neither base screen. Because
            // extra is null, the switch matches nothing and the fall-through runs with an empty
            // DeviceBean. Otherwise the activity just closes.
            if (BaseApplication.launchCount == 0) {
                goToActivity(this, SKIP_MAIN or SKIP_LOGIN)
                return
            }
            finish()
        }
    }

    /**
     * When the pushed userid equals the stored master id, the master session is restored from the
     * saved master values and the family is checked. Otherwise the pushed user is treated as a
     * family member and linked through the master account.
     */
    fun handleMasterUser(extra: UmExtra?) {
        // master同一账号
        if (extra?.userid ==
            SpUtils.getString2(null, "userMasterId")
        ) {
            var _tmp = SpUtils.getString2(null, "loginMasterType")
            // loginType is overwritten with the master's type so that later checks see how the
            // master signed in.
            SpUtils.putValue(null, "loginType", _tmp)
            BaseApplication.onUserLogin(
                SpUtils.getString2(null, "userMasterId")
            )
            // Only wx and google sessions also restore the auth token, which loginThirdParty
            // sends; both branches restore userToken.
            if (_tmp == "wx" || _tmp == "google") {
                SpUtils.putValue(
                    null, "authToken",
                    SpUtils.getString2(null, "authMasterToken")
                )
                BaseApplication.authToken =
                    SpUtils.getString2(null, "authMasterToken")
                BaseApplication.userToken =
                    SpUtils.getString2(null, "userMasterToken")
            } else {
                BaseApplication.userToken =
                    SpUtils.getString2(null, "userMasterToken")
            }
            // The session restore is followed by the BLE connect and then by checkFamily, in that
            // order.
            SocketManager.BleUtils.connect(0)
            checkFamily()
            return
        }
        // 家庭成员，切换账号
        var familyBean = FamilyBean(
            extra?.family_id,
            null,
            extra?.family_identity,
            null,
            extra?.userid,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            0
        )
        // Passing false makes linkFamilyMember request as the master account with the master
        // token.
        linkFamilyMember(familyBean, false)
    }

    fun handleLoginExtra(extra: UmExtra?) {
        // If the pushed user is already the current account, no linking is needed and only the
        // family is checked. Otherwise the link is requested as the current user, with true
        // telling the observer to check the family now.
        if (CameraV2Helpers.isCurrentAccount(BaseApplication, extra?.userid)) {
            checkFamily()
            return
        }
        var familyBean = FamilyBean(
            extra?.family_id,
            null,
            extra?.family_identity,
            null,
            extra?.userid,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            0
        )
        linkFamilyMember(familyBean, true)
    }

    /**
     * Picks the requesting user id by flag: the current user when true, the stored master when
     * false. The false case also replaces BaseApplication.userToken with the master token before
     * the request is built. The signed params carry userid and link_userid, and
     * LinkAccountObserver receives the flag, this activity and the bean.
     */
    fun linkFamilyMember(bean: FamilyBean, isCheckFamilyNow: Boolean) {
        var userId: String
        if (isCheckFamilyNow) {
            //当前用户
            userId = BaseApplication.userId
        } else {
            //主帐号
            userId = SpUtils.getString2(null, "userMasterId")
            var masterToken = SpUtils.getString2(null, "userMasterToken")
            BaseApplication.userToken = masterToken
        }

        // A new service proxy is created on each call, and the same is done in the other request
        // methods.
        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = CameraV2Helpers.createParams("userid", userId)
        params.putParam("link_userid", bean.userid)

        // 调用接口（发送已签名的 params）
        api.getLinkedAccountToken(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LinkAccountObserver(isCheckFamilyNow, this, bean))
    }

    /**
     * If BaseApplication.appKey already equals the pushed family_id, no request is made and
     * routing goes straight to MainActivity and the target. Otherwise the pushed family is sent to
     * setCurrentFamily and the result goes to FamilyIdObserver along with that id.
     */
    fun checkFamily() {
        if (BaseApplication.appKey == extra?.family_id) {
            goToActivity(this, SKIP_LOGIN)
            return
        }
        var _familyId = extra?.family_id

        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("family_id", _familyId)

        // 调用接口（发送已签名的 params）
        api.setCurrentFamily(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(FamilyIdObserver(_familyId, this))

    }

    /**
     * Re-login from stored phone credentials. A null or blank stored password sends the user to
     * the login screen without any request.
     */
    fun loginWithPhone() {
        var username = SpUtils.getString2(null, "loginPhone")
        var pwdEncrypt = SpUtils.getString2(null, "loginPwdEncrypt")
        if (pwdEncrypt == null || pwdEncrypt.isBlank()) {
            goToActivity(this, SKIP_MAIN)
            return
        }
        // The stored value is a hex string decrypted with AES/ECB/PKCS5Padding. The plaintext
        // bytes are turned back into a string and MD5-hashed, and that hash is sent as the
        // password.
        val enFormat = EncryptUtils.decryptHexStringAES(pwdEncrypt, ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null)

        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = CameraV2Helpers.createParams("username", username)
        params.putParam("password", Md5Util.md5(ConvertUtils.bytes2String(enFormat) + ""))
        // LoginObserver receives this activity and handles the response on the main thread.
        api.userLogin(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoginObserver(this));
    }

    /**
     * Re-login with the stored third-party auth token, where thirdType is the code chosen by the
     * caller ("1" or "4").
     */
    fun loginThirdParty(thirdType: String) {
        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java);
        val params = SignedParams().apply {
            putParam("auth_token", BaseApplication.authToken);
            putParam("third_type", thirdType);
        }

        api.thirdLogin(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AuthLoginObserver(this));
    }

    /**
     * Used when the tap arrives through onMessage rather than as intent extras. The JSON "body" is
     * parsed into UmPushData and its extra drives the same decision tree as onCreate. Unlike
     * onCreate, no page check is made here.
     */
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        KLog.e("", "onMessage，厂商通道走这里")
        val body = intent?.getStringExtra("body")
        // An empty or missing body returns without routing and without finishing the activity.
        if (body.isNullOrEmpty()) {
            KLog.e("", "msg null")
            return
        }
        com.safframework.log.L.json(body)
        val umPushData = Gson().fromJson(body, UmPushData::class.java)
        // Replaces any extra set in onCreate, so later routing uses this message's fields.
        extra = umPushData.extra

        if (!extra?.userid.isNullOrEmpty()) {
            // 已登录
            if (BaseApplication.isLogin) {
                // 已登录且为主帐号，直接进入
                if (SpUtils.getString2(null, "loginType") ==
                    "linkAccount"
                ) {
                    handleMasterUser(extra)

                    // 为从帐号，直接进入
                } else {
                    handleLoginExtra(extra)
                }
                // 未登录，检查是否已账号密码登录过
            } else {
                if (SpUtils.getBoolean2(null, "isLogin")
                    && BaseApplication.userId.length > 0
                    && BaseApplication.userToken.length > 0
                ) {
                    KLog.e("", "Extra userid ${extra?.userid}, re login id ${BaseApplication.userId}")

                    var lgoinType = SpUtils.getString2(null, "loginType")
                    if (lgoinType == "wx") {
                        // 重登录第三方账号
                        loginThirdParty("1")
                    } else if (lgoinType == "google") {
                        loginThirdParty("4")
                    } else if (lgoinType == "linkAccount") {
                        handleMasterUser(extra)
                    } else {
                        // 重登录账号密码
                        loginWithPhone()
                    }
                    // 没登录状态，强制进入登录界面
                } else {
                    KLog.e("", "No login state, go login")
                    goToActivity(this, SKIP_MAIN)
                }
            }
            // extra userid 字段为空
        } else {
            // 但是有登录状态，直接进入
            if (SpUtils.getBoolean2(null, "isLogin") == true) {
                KLog.e("", "Extra userid null, but have login state, go main")
                goToActivity(this, SKIP_LOGIN)
                // extra userid null,且提示没有账号密码登录过
            } else {
                KLog.e("", "Extra userid null, but no login state, go login")
                goToActivity(this, SKIP_MAIN)
            }
        }
    }

    /**
     * A new intent sent to a running instance is only logged. extra and routing keep the values
     * from the earlier intent or message.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.e()
    }

}
