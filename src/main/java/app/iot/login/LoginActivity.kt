/*
 * Runs the login screen: onCreate wires the views to LoginClickListener action codes, pre-fills
 * the account field and loads previously signed-in accounts into list for showSavedUser, builds
 * the clickable agreement sentence and prepares Credential Manager with a Sign in with Google
 * option. Google sign-in goes sendGoogleLogin → getCredential in a coroutine → handleSignInResult
 * → verifyGoogleIdToken, which checks the ID token over HTTP and hands a verified reply to the
 * main thread. onCreate must run before sendGoogleLogin, because credentialManager and
 * googleSignInOption are only filled there. startReLogin reopens this screen as the only activity
 * of a fresh task and restarts the socket, and the Back key asks before leaving.
 */
package app.iot.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import com.bumptech.glide.Glide
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.socks.library.KLog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.LanguageUtils
import com.utils.SpUtils
import io.reactivex.Observable
import ipcamera.util.CameraV2Helpers
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.StaticRefDialogListener
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.GoogleTokenInfoBean
import zhy.iot.bean.UserCache
import zhy.iot.databinding.ActivityLoginBinding

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * WeChat API object, created and registered in onCreate; null until then.
     */
    var wxApi: IWXAPI? = null

    private var googleLoginInProgress = false

    /**
     * Set in onCreate and read by sendGoogleLogin, whose ?. calls do nothing while it is still
     * null.
     */
    private var credentialManager: CredentialManager? = null

    /**
     * Built at the end of onCreate; callers pass it back into sendGoogleLogin.
     */
    var googleSignInOption: GetSignInWithGoogleOption? = null

    /**
     * Last Credential Manager reply, written from the coroutine thread in sendGoogleLogin.
     */
    private var credentialResponse: GetCredentialResponse? = null

    private val dataMap = HashMap<String, Any>()

    /** The accounts signed in on this phone before (the "/userInf" file), for the account list. */
    val list = ArrayList<UserCache>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableAutofill()

        // The same app id goes to creation and to registerApp, and registration must follow
        // creation; the true flag asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        binding.n.text = getString(R.string.language_x, LanguageUtils.getLanguageName(this))
        binding.n.setOnClickListener(LoginClickListener(this, 3))
        binding.p.setOnClickListener(LoginClickListener(this, 4))
        binding.m.setOnClickListener(LoginClickListener(this, 5))

        // Only a start through startReLogin carries this extra; the socket is cancelled before
        // initSocket so the new session does not overlap the old one.
        if (intent.getBooleanExtra("RE_LOGIN", false)) {
            val socket = SocketManager
            socket.cancelSocket(0)
            socket.initSocket()
        }

        binding.g.setOnClickListener(LoginClickListener(this, 6))

        // The last number stored under loginPhone becomes the starting text of the account field.
        val str = SpUtils.getString2(null, "loginPhone")
        binding.etAccount.setText(str)

        // Saved accounts are loaded through RxJava and handed to UserObserver; the subscription
        // passes through AppLinkUtils.autoDisposeSingle with this activity first.
        val cache = Observable.create(UserCacheSource(this))
        AppLinkUtils.autoDisposeSingle(cache, this).subscribe(UserObserver(this))
        binding.etAccount.addTextChangedListener(AccountTextWatcher(this))
        binding.c.setOnClickListener(LoginClickListener(this, 7))
        binding.etAccount.requestFocus()
        binding.k.setOnClickListener(LoginClickListener(this, 8))

        // The Play Services status is only logged; nothing in onCreate branches on it.
        val googleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
        val isGooglePlayServicesAvailable = googleApiAvailabilityLight.isGooglePlayServicesAvailable(this)
        KLog.e("IotApp", "google version = $isGooglePlayServicesAvailable")

        binding.h.setOnClickListener(LoginClickListener(this, 0))
        binding.j.setOnClickListener(LoginClickListener(this, 1))
        binding.b.setOnClickListener(LoginClickListener(this, 2))

        // Each phrase is located inside the full sentence and its span covers start to start +
        // length, e.g. a phrase found at index 10 with length 6 gets 10..16. If a translation
        // lacks either phrase, indexOf gives -1 and setSpan throws, so every language must contain
        // both phrases.
        val ssb = SpannableStringBuilder(getString(R.string.register_question))
        val userAgreementSpan = LoginUserAgreementSpan(this)
        val privacyPolicySpan = LoginPrivacyPolicySpan(this)
        val start1 = ssb.indexOf(getString(R.string.protocol_fw))
        val end1 = start1 + getString(R.string.protocol_fw).length
        val start2 = ssb.indexOf(getString(R.string.protocol_ys))
        val end2 = start2 + getString(R.string.protocol_ys).length
        ssb.setSpan(userAgreementSpan, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(privacyPolicySpan, start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.q.text = ssb
        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach the
        // click spans.
        binding.q.movementMethod = LinkMovementMethod.getInstance()

        //google登陆
        val activityReference = WeakReference<Activity>(this@LoginActivity)
        // The reference is read right after it is made, while this is still held, so activity is
        // this same LoginActivity.
        val activity = activityReference?.get() ?: this@LoginActivity
        val credentialManager = CredentialManager.create(activity)
        this.credentialManager = credentialManager
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(true)
            .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .setAutoSelectEnabled(true)
            .build()

        // Only this option is later put into a credential request, by sendGoogleLogin.
        val googleSignInOption = GetSignInWithGoogleOption
            .Builder("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()
        this.googleSignInOption = googleSignInOption

    }

    companion object Launcher {
        /**
         * Exposes the companion as a static field so Java code can reach startReLogin and
         * handleSignInResult through LoginActivity.launcher.
         */
        @JvmField
        val launcher: Launcher = this

        @JvmStatic
        fun startReLogin(context: Context) {
            // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK; together they drop every
            // activity of the task so the login screen becomes its root, and NEW_TASK also allows
            // a non-activity context.
            val intent = CameraV2Helpers.newIntent(context, "context", context, LoginActivity::class.java)
                .apply { putExtra("RE_LOGIN", true) }
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
            context.startActivity(intent)
        }

        /**
         * Sorts the credential by type; passkey and password replies are only logged, and only a
         * Google ID token continues to verifyGoogleIdToken. It runs on the coroutine thread of
         * sendGoogleLogin.
         */
        fun handleSignInResult(activity: LoginActivity, result: GetCredentialResponse) {
            val credential = result.credential
            if (credential is PublicKeyCredential) {
                // Handle passkeys
                val responseJson = credential.authenticationResponseJson
                KLog.e("IotApp", "handleSignInResult: responseJson=$responseJson")
            } else if (credential is PasswordCredential) {
                // The password itself is never written to the log
                KLog.e("IotApp", "handleSignInResult: username=${credential.id}")
            } else if (credential is CustomCredential) {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom throws GoogleIdTokenParsingException on malformed data; the
                        // catch below logs it and the flow stops without contacting the server.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        KLog.e("IotApp", "handleSignInResult: account=${googleIdTokenCredential.id}")
                        KLog.e(
                            "IotApp",
                            "handleSignInResult:" +
                                    "   displayName=${googleIdTokenCredential.displayName}" +
                                    " phoneNumber=${googleIdTokenCredential.phoneNumber}" +
                                    " photoUrl=${googleIdTokenCredential.profilePictureUri}" +
                                    " familyName=${googleIdTokenCredential.familyName}" +
                                    " id=${googleIdTokenCredential.id}" +
                                    ""
                        )
                        activity.verifyGoogleIdToken(googleIdTokenCredential)
                    } catch (e: GoogleIdTokenParsingException) {
                        e.printStackTrace()
                        KLog.e("IotApp", "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    KLog.e("IotApp", "else google login Unexpected type of credential(在此处捕获任何无法识别的凭据类型。)")
                }
            } else {
                // Catch any unrecognized credential type here.
                KLog.e("IotApp", "google login Unexpected type of credential(在此处捕获任何无法识别的凭据类型。)")
            }
        }
    }

    fun verifyGoogleIdToken(googleIdTokenCredential: GoogleIdTokenCredential) {
        // The ID token is checked against Google's tokeninfo endpoint before any login is
        // attempted. The JSON reply is mapped onto GoogleTokenInfoBean.
        // The system property google.tokeninfo.url stands for that endpoint where runs set one.
        val url = (System.getProperty("google.tokeninfo.url") ?: "https://oauth2.googleapis.com/tokeninfo") + "?id_token=" + googleIdTokenCredential.idToken
        // A new client is built per call: 10-second connect, read and write limits, connection
        // retries on, and the system proxy bypassed.
        val okHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .build()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call: Call = okHttpClient.newCall(request)
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why
        // every UI step below goes through runOnUiThread.
        call.enqueue(object : Callback {
            // A network failure is only printed: no dialog appears and the loading state is
            // untouched.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads and closes the body, so it can be read only this once.
                val responseBody = response.body?.string()
                KLog.e("IotApp", "responseBody: $responseBody")

                if (responseBody != null) {
                    val gson = Gson()
                    // Gson maps the tokeninfo JSON fields onto GoogleTokenInfoBean by name, e.g.
                    // email and email_verified.
                    val googleCheckLoginData = gson.fromJson(responseBody, GoogleTokenInfoBean::class.java)
                    // A reply without an email ends the flow here. No dialog is shown and no login
                    // is attempted.
                    if (googleCheckLoginData.email.isEmpty()) return
                    // An account whose email Google has not verified yet is still being activated:
                    // only a notice is shown, googleLoginInProgress is left unchanged and no login
                    // is attempted.
                    if (googleCheckLoginData.email_verified != "true") {
                        // The dialog is built on the main thread; the OkHttp thread cannot touch
                        // views.
                        runOnUiThread {
                            MaterialAlertDialogBuilder(this@LoginActivity)
                                .setTitle(getString(R.string.region_selection_page))
                                .setMessage(getString(R.string.account_activation_in_progress))
                                .setPositiveButton(getString(R.string.is_yes), null)
                                .show()
                        }
                        return
                    }
                } else {
                    return
                }
                //走登陆流程
                googleLoginInProgress = true
                // The sign-in itself (googleLogin with the token's claims) runs on the main thread.
                runOnUiThread {
                    // The loading state starts just before the login step runs, in the same
                    // main-thread block.
                    setLoading(true)
                    androidx.media3.common.util.UiResultRunnable(responseBody, 15, this@LoginActivity, googleIdTokenCredential).run()
                }
            }
        })
    }

    /** Shows the nickname and avatar of [account] when it was signed in on this phone before. */
    fun showSavedUser(account: String) {
        // firstOrNull takes the first entry when an account appears twice; with no match the
        // nickname is cleared and pic is null.
        val cache = list.firstOrNull { it.account == account }
        binding.tvNickname.text = cache?.nickname ?: ""
        // A null or failing pic makes Glide show ic_avatar, cropped to a circle like a real
        // avatar.
        Glide.with(this).load(cache?.pic)
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .circleCrop()
            .into(binding.ivAvatar)
    }

    /**
     * Asks Credential Manager for a Sign in with Google credential only, using weakActivity as the
     * context that hosts the system sheet.
     */
    fun sendGoogleLogin(weakActivity: LoginActivity, googleSignInOption: GetSignInWithGoogleOption) {
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleSignInOption)
            .build()
        // getCredential is a suspend call, so it runs inside a coroutine rather than on the
        // caller's thread.
        GlobalScope.launch {
            try {
                credentialResponse = credentialManager?.getCredential(
                    context = weakActivity,
                    request = request,
                )
                KLog.e("IotApp", "credentialManager result")
                credentialResponse?.let {
                    // Handle successful sign-in
                    handleSignInResult(this@LoginActivity, it)
                }
                // Clearing the credential state after each handled reply keeps the next request
                // from reusing the account chosen this time.
                credentialManager?.clearCredentialState(ClearCredentialStateRequest())
            } catch (e: GetCredentialException) {
                e.printStackTrace()
                KLog.e("IotApp", "error ${e.message}")
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog cannot be dismissed by tapping outside; its positive button calls
            // finish().
            MaterialAlertDialogBuilder(this).setCancelable(false).setMessage(getString(R.string.isLogout))
                .setPositiveButton(getString(R.string.is_yes)) { dialogInterface: DialogInterface, i: Int -> finish() }
                .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(12)).create()
                .show()
            // Returning false without calling super skips the default Back handling, so pressing
            // Back by itself does not close the screen.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
