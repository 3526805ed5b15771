/*
 * Shows the saved accounts in a list and handles switching, adding and signing in to accounts,
 * including Google sign-in through Credential Manager. onCreate registers the WeChat API and hands
 * title, add, item and logout clicks to listener objects that receive this activity;
 * AccountMagClickListener also gets an integer code that tells the actions apart. Google sign-in
 * runs from sendGoogleLogin, which awaits a credential in lifecycleScope, to handleSignInResult,
 * which branches on the credential type, to handleGoogleIdToken, which logs profile fields and
 * queues a tokeninfo request. The reply to that request goes to ReplyCallback. The back key leads
 * to the login screen when no user id is set.
 */
package app.iot.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.load.resource.bitmap.ReplyCallback
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.socks.library.KLog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import ipcamera.activity.ActivityResultObserver
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.UserCacheAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.UserCache
import zhy.iot.databinding.ActivityAccountMagBinding
import app.iot.login.LoginActivity

class AccountMagActivity :
    BaseBindingActivity<ActivityAccountMagBinding>(
        ActivityAccountMagBinding::inflate
    ) {

    var selectedPosition = 0

    /**
     * Null until onCreate creates it, so the call on it uses a safe call.
     */
    var wxApi: IWXAPI? = null

    val userAdapter = UserCacheAdapter()

    val paramMap = HashMap<String, String>()

    /** The saved accounts by user id, as read from the "/userInf" file. */
    val userCaches = LinkedHashMap<String, UserCache>()

    /** Taps on the title: the sixth and later open the project account sign-in. */
    @JvmField var counter = 0

    /**
     * The WeChat API is created and registered before any listener is attached. Title, back, add
     * and logout clicks each get their own AccountMagClickListener, with codes 0, 1, 2 and 3 in
     * that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi =
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)

        // 将应用的appId注册到微信
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(
            this, getString(R.string.account_change),
            AccountMagClickListener(
                this,
                0
            )
        )
        TitleBarUtils.setBackListener(
            this,
            AccountMagClickListener(
                this,
                1
            )
        )

        val rightListener = AccountMagClickListener(
            this,
            2
        )
        // Each lookup uses a safe call, so a layout without iv_title_right simply shows no add
        // button instead of throwing.
        findViewById<ImageView>(R.id.iv_title_right)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_title_right)?.setImageResource(R.drawable.ic_add)
        findViewById<ImageView>(R.id.iv_title_right)?.setOnClickListener(rightListener)

        binding.rv.layoutManager = LinearLayoutManager(this)// 布局管理器,线性
        binding.rv.adapter = userAdapter
        // Item child clicks and item clicks get two separate AccountMagItemClickListener
        // instances, so state kept in one instance is not seen by the other.
        userAdapter.setOnItemChildClickListener( AccountMagItemClickListener(
            this
        ))
        userAdapter.setOnItemClickListener(
            AccountMagItemClickListener(
                this
            )
        )
        // A third AccountMagItemClickListener is the source of an Observable whose emissions go to
        // ActivityResultObserver with code 7. autoDispose ties the subscription to this activity.
        Observable.create(AccountMagItemClickListener(this))
            .autoDispose(this)
            .subscribe(ActivityResultObserver(this, 7))
        binding.btLogout.setOnClickListener(
            AccountMagClickListener(
                this,
                3
            )
        )

    }

    /**
     * 重写此方法=可监听返回键了
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key never reaches super. With no user id, the login screen is started before
        // finishing, so backing out with no account in use lands on sign-in. Either way the
        // activity finishes and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseApplication.userId.isNullOrEmpty()) {
                LoginActivity.startReLogin(this)
                finish()
            } else {
                finish()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Logs the Google ID token credential and checks the token against Google's tokeninfo endpoint.
     *
     * @param googleIdTokenCredential the credential returned by the Credential Manager
     */
    fun handleGoogleIdToken(
        googleIdTokenCredential: GoogleIdTokenCredential
    ) {
        KLog.e(
            "IotApp", "handleSignInResult: account=${GsonUtils.toJson(googleIdTokenCredential)}")
        KLog.e(
            "IotApp", "handleSignInResult: "+
                    "  displayName="+googleIdTokenCredential.displayName
                    +" phoneNumber="+googleIdTokenCredential.phoneNumber+
                    " photoUrl="+googleIdTokenCredential.profilePictureUri  +
                    " familyName="+googleIdTokenCredential.familyName +
                    " id="+googleIdTokenCredential.id)
        // Google's tokeninfo endpoint returns the token's claims only if the ID token is valid.
        // The system property google.tokeninfo.url stands for it where runs set one.
        val url = (System.getProperty("google.tokeninfo.url") ?: "https://oauth2.googleapis.com/tokeninfo") + "?id_token=${googleIdTokenCredential.idToken}"
        // A fresh client is built on every call. It bypasses any proxy, uses 10-second connect,
        // read and write timeouts, and retries on connection failure.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .build()
        val request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call: Call = client.newCall(request)
        // enqueue returns at once. The response or failure arrives on an OkHttp worker thread at
        // ReplyCallback, which is given code 22, this activity and the credential.
        call.enqueue(ReplyCallback(
            22,
            this,
            googleIdTokenCredential
        ))
    }

    /**
     * getCredential suspends while the system sign-in UI is shown, so it runs in lifecycleScope,
     * which cancels it if the activity is destroyed. weakActivity serves only as the context for
     * that UI; the result is handled with this activity. Only GetCredentialException is caught and
     * logged, which includes the user dismissing the sheet.
     */
    fun sendGoogleLogin(
        credentialManager: CredentialManager,
        weakActivity: AccountMagActivity,
        request: GetCredentialRequest
    ) {
        lifecycleScope.launch {
            try {

                val result = credentialManager.getCredential(
                    request = request,
                    context = weakActivity,
                )
                KLog.e("IotApp", "credentialManager result")
                handleSignInResult(this@AccountMagActivity, result)
            } catch (e: GetCredentialException) {
                e.printStackTrace()
                KLog.e("IotApp", "error " + e.message)
            }
        }
    }

    /**
     * Method to handle a successful response to the Credential Manager request
     *
     * @param activity the [Activity] that we are creating the credential from
     * @param result the sign-in result await response.
     */
    fun handleSignInResult(activity: AccountMagActivity, result: GetCredentialResponse) {
        val credential = result.credential
        // Passkey and password credentials are only logged, with the password masked. Only a
        // Google ID token is parsed and passed on.
        when (credential) {
            is PublicKeyCredential -> {
                val responseJson = credential.authenticationResponseJson
                KLog.e("IotApp", "handleSignInResult: responseJson=$responseJson")
            }
            is PasswordCredential -> {
                val username = credential.id
                KLog.e("IotApp", "handleSignInResult: username=$username password=***")
            }
            is CustomCredential -> {
                //如果 typeof==GoogleIdTokenCredential
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract the ID to validate and
                        // authenticate on your server.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        activity.handleGoogleIdToken(
                            googleIdTokenCredential
                        )
                    } catch (e: GoogleIdTokenParsingException) {
                        e.printStackTrace()
                        KLog.e("IotApp", "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    KLog.e("IotApp", "else google login Unexpected type of credential(在此处捕获任何无法识别的凭据类型。)")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                KLog.e("IotApp", "google login Unexpected type of credential" +
                        "(在此处捕获任何无法识别的凭据类型。)")
            }
        }
    }
}
