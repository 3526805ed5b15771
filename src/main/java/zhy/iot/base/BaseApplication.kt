package zhy.iot.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.iot.activity.NetTimeSyncThread
import app.listener2.NotificationClickHandler
import app.listener2.PushMessageHandler
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.utils.ApplicationHolder
import com.utils.CrashHandler
import com.utils.SpUtils
import com.tencent.mmkv.MMKV
import network2.SignedParams
import zhy.iot.SocketManager

/**
 * The application (the manifest's android:name). It keeps the signed-in session that the whole
 * app reads (user id and tokens, current family and its identity, the server time offset), and at
 * launch it installs the crash handler, counts the started activities, syncs the server time,
 * registers push and connects the socket of a user who is still signed in.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.application = this
        SpUtils.appContext = this
        MMKV.initialize(this)
        val crashHandler = CrashHandler()
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        registerActivityLifecycleCallbacks(ActivityCounter())
        restoreSession()
        NetTimeSyncThread().start()
        startPush()
        if (loggedIn && Companion.userId.isNotEmpty() && userToken.isNotEmpty()) {
            SocketManager.initSocket()
        }
    }

    internal fun startPush() {
        UMConfigure.init(this, UMENG_APP_KEY, "android", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(this)
        pushAgent.setMessageHandler(PushMessageHandler(Handler(Looper.getMainLooper())))
        pushAgent.setNotificationClickHandler(NotificationClickHandler())
        featureEnabled = true
    }

    /** Counts the started activities: none started means the app is in the background. */
    private class ActivityCounter : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            launchCount++
        }

        override fun onActivityStopped(activity: Activity) {
            if (launchCount > 0) launchCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

        /** The session itself, under the names that callers pass it by. */
        @JvmField val AppSession: Companion = this
        @JvmField val companion: Companion = this
        @JvmField val session: Companion = this
        @JvmField val appSession: Companion = this
        @JvmField val instance: Companion = this
        @JvmField val context: Companion = this
        @JvmField val AppCompanion: Companion = this

        /** Started activities; 0 while the app is in the background. */
        @JvmField var launchCount = 0

        /** Debug level, raised by tapping the add-device title; non-zero shows debug toasts. */
        @JvmField var session_count = 0
        var isDebug: Int get() = session_count; set(value) { session_count = value }
        var DEBUG: Int get() = session_count; set(value) { session_count = value }

        /** Set while the socket log screen is open. */
        @JvmField var initialized = false

        /** Set once push is registered, so that activities report their start to it. */
        @JvmField var featureEnabled = false

        /** Server time minus device time, in ms (see AppLinkUtils.getServerTimeMillis). */
        @JvmField var netTime = 0L
        @JvmStatic fun getNetTime() = netTime
        @JvmStatic fun setNetTime(offset: Long) {
            netTime = offset
        }

        /** Signed in (the sign-in screens keep it in the preferences under "isLogin"). */
        @JvmField var loggedIn = false
        var isLogin: Boolean get() = loggedIn; set(value) { loggedIn = value }
        var isLoggedIn: Boolean get() = loggedIn; set(value) { loggedIn = value }

        /** The signed-in user's id. */
        @JvmField var userId = ""
        @JvmStatic fun getUserId() = userId
        @JvmStatic fun currentUserId() = userId
        @JvmStatic fun isCurrentAccount(id: String?) = id == userId
        @JvmStatic fun onUserLogin(id: String?) {
            userId = id ?: ""
            SpUtils.putValue(null, "userId", userId)
        }

        /** Puts the user id into the request parameters under [key]. */
        @JvmStatic fun putUserId(params: SignedParams, key: String) {
            params.putParam(key, userId)
        }

        /** A stored session value by its parameter name ("userid" is the user id). */
        @JvmStatic fun getString(key: String, default: String): String =
            if (key == "userid") userId else SpUtils.getPrefs(null).getString(key, default) ?: default

        /** The token that signs the app's requests. */
        @JvmField var userToken = ""
        @JvmStatic fun getUserToken() = userToken
        @JvmStatic fun setUserToken(token: String?) {
            userToken = token ?: ""
            SpUtils.putValue(null, "userToken", userToken)
        }

        /** The third-party sign-in token. */
        @JvmField var authToken: String? = ""
        @JvmStatic fun getAuthToken() = authToken ?: ""

        /**
         * The signed-in user's id under the name that the device cache (its "userid") and the
         * Ktor client (its "uuid" header) read it by; empty while no one is signed in.
         */
        @JvmStatic fun getAppSignature() = userId
        val appSignature: String
            @JvmName("appSignatureValue") get() = userId

        /** This installation's id, sent by the guest sign-in; made once and kept. */
        val installId: String
            get() {
                var uuid = SpUtils.getString2(null, "uuid")
                if (uuid.isNullOrEmpty()) {
                    uuid = java.util.UUID.randomUUID().toString()
                    SpUtils.putValue(null, "uuid", uuid)
                }
                return uuid
            }

        /** The current family's id. */
        @JvmField var currentFamilyId = ""
        var familyId: String get() = currentFamilyId; set(value) { currentFamilyId = value }
        var appKey: String? @JvmName("appKeyValue") get() = currentFamilyId; set(value) { currentFamilyId = value ?: "" }
        @JvmStatic fun getAppKey() = currentFamilyId
        @JvmStatic fun saveCurrentFamily(id: String?) {
            currentFamilyId = id ?: ""
            SpUtils.putValue(null, "familyId", currentFamilyId)
        }
        @JvmField var currentFamilyName = ""

        /** The user's identity in the current family ("3": no rights, "9": project), sent as the request tag. */
        @JvmField var familyIdentity: String? = ""
        var apiVersion: String get() = familyIdentity ?: ""; set(value) { familyIdentity = value }
        val apiV: String get() = apiVersion
        val token: String get() = apiVersion
        val requestTag: String get() = apiVersion

        /** The user's nickname and avatar, for the QR code card. */
        @JvmField var pendingToken = ""
        @JvmField var pendingUser = ""

        /** Ends the session: the socket is closed and nothing of the user is kept. */
        @JvmStatic fun logout() {
            SocketManager.cancelSocket(0)
            loggedIn = false
            SpUtils.putValue(null, "isLogin", false)
            onUserLogin("")
            setUserToken("")
            authToken = ""
            SpUtils.putValue(null, "authToken", "")
            saveCurrentFamily("")
            familyIdentity = ""
        }

        @JvmStatic private fun restoreSession() {
            userId = SpUtils.getString2(null, "userId") ?: ""
            userToken = SpUtils.getString2(null, "userToken") ?: ""
            authToken = SpUtils.getString2(null, "authToken") ?: ""
            currentFamilyId = SpUtils.getString2(null, "familyId") ?: ""
            loggedIn = SpUtils.getBoolean2(null, "isLogin")
        }
    }
}
