package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.material.ripple.DeferredActionRunnable
import app.iot.login.LoginActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tencent.mmkv.MMKV
import com.utils.SpUtils
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivitySplashBinding

/**
 * The launcher. On the first start it asks for consent to the terms of service and the privacy
 * policy ([SplashPolicyDialogListener]); once it is given, a saved session is resumed (password,
 * WeChat, Google or linked account, see the routing branch of [DeferredActionRunnable]) and the main screen follows,
 * or the sign-in screen when there is none. A stored splash ad is shown under a countdown
 * ([SplashCountDownTimer]) and the next one is fetched for the following start ([SplashAdObserver]).
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /** True while no ad is shown: a finished sign-in then goes on to the main screen at once. */
    var showDefaultImage = true

    private var countDownTimer: SplashCountDownTimer? = null

    /** Set once this screen has handed on, so that the sign-in and the countdown do not both go on. */
    private var leaving = false

    companion object {
        const val DEFAULT_FLAG = 0

        /** The preference that keeps the consent to the terms of service and the privacy policy. */
        const val POLICY_AGREED = "policyAgreed"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SpUtils.getBoolean2(null, POLICY_AGREED)) {
            startSession()
        } else {
            showPolicyDialog()
        }
    }

    private fun showPolicyDialog() {
        val text = SpannableStringBuilder(getString(R.string.protocol_fw_ys))
        setLinkSpan(text, getString(R.string.protocol_fw), TermsOfServiceClickSpan(this))
        setLinkSpan(text, getString(R.string.protocol_ys), ProtocolClickableSpan(this))
        val dialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.tip)
            .setMessage(text)
            .setPositiveButton(R.string.agree, SplashPolicyDialogListener(this, 0))
            .setNegativeButton(R.string.refuse, SplashPolicyDialogListener(this, 1))
            .show()
        // LinkMovementMethod routes taps on the message to its spans.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLinkSpan(text: SpannableStringBuilder, link: String, span: ClickableSpan) {
        val start = text.indexOf(link)
        if (start >= 0) {
            text.setSpan(span, start, start + link.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /** Shows the stored ad, if any, fetches the next one and resumes the saved session. */
    private fun startSession() {
        val mmkv = MMKV.defaultMMKV()
        val adImage = mmkv.decodeString("ad_img", "") ?: ""
        if (adImage.isNotEmpty()) {
            showDefaultImage = false
            Glide.with(this).load(adImage).into(binding.ivSplash)
            countDownTimer = SplashCountDownTimer(mmkv.decodeString("ad_url", "") ?: "", this).also { it.start() }
        }
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getSplashAd(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(SplashAdObserver())
        binding.root.post(DeferredActionRunnable(this, 29))
    }

    /** Signs in again with the saved phone or e-mail and the password kept encrypted at sign-in. */
    fun loginWithPassword() {
        val username = SpUtils.getString2(null, "loginPhone")
        val pwdEncrypt = SpUtils.getString2(null, "loginPwdEncrypt")
        if (username.isNullOrEmpty() || pwdEncrypt.isNullOrBlank()) {
            goToLogin()
            return
        }
        val password = ConvertUtils.bytes2String(
            EncryptUtils.decryptHexStringAES(pwdEncrypt, ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null)
        )
        if (password.isNullOrEmpty()) {
            goToLogin()
            return
        }
        val params = SignedParams()
        params.putParam("username", username)
        params.putParam("password", Md5Util.md5(password))
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .userLogin(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(SplashPasswordLoginObserver(this))
    }

    /** Signs in again through the saved WeChat ("1") or Google ("4") authorisation. */
    fun loginThirdParty(thirdType: String) {
        val params = SignedParams()
        params.putParam("auth_token", BaseApplication.authToken)
        params.putParam("third_type", thirdType)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .thirdLogin(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(SplashThirdLoginObserver(this))
    }

    /** Takes the linked account's token again through the master account that was signed in first. */
    fun subscribeLinkAccount() {
        val linkUserId = BaseApplication.userId
        BaseApplication.setUserToken(SpUtils.getString2(null, "userMasterToken"))
        val params = SignedParams()
        params.putParam("userid", SpUtils.getString2(null, "userMasterId"))
        params.putParam("link_userid", linkUserId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getLinkedAccountToken(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(SplashLoginObserver(linkUserId, this))
    }

    /**
     * Opens the main screen. [now] is false while an ad is shown: the countdown's end (or the
     * skip button) goes on then.
     */
    fun goToMain(now: Boolean) {
        if (!now || leaving) {
            return
        }
        leaving = true
        countDownTimer?.cancel()
        MainActivity.start4(this, 11)
        finish()
    }

    fun goToLogin() {
        if (leaving) {
            return
        }
        leaving = true
        countDownTimer?.cancel()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
