/*
 * Runs an account cancellation screen that starts with the risks panel and the "know" button. The
 * code, cancel, state and OK views stay hidden until listeners change them. Every button and the
 * code label route to one listener class, picked by index. Each of the four code boxes gets a
 * watcher, also picked by index. Back navigation takes one of two paths chosen by SDK level, and
 * both end in exitPage. That method logs out and reopens login when loggedIn is set, and otherwise
 * just finishes. sendVerificationCode sends a signed request and hands the result to an observer
 * that holds this activity.
 */
package app.iot.activity

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityAccountCancellationBinding
import app.iot.login.LoginActivity

class AccountCancellationActivity : BaseBindingActivity<ActivityAccountCancellationBinding>(ActivityAccountCancellationBinding::inflate) {

    companion object

    /**
     * Decides what leaving the page does: true means logging out and going to re-login instead of
     * a plain finish.
     */
    var loggedIn = false
    /**
     * Cancelled and cleared in onDestroy so a running countdown does not outlive the activity.
     */
    var countDownTimer: CountDownTimer? = null
    var verifyCode = ""
    var account = ""

    /**
     * Enabled from construction; it only takes effect once registered in onCreate on SDK 36 and
     * above.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK split matches onKeyDown's check, so exactly one of the two back paths is active
        // on any device.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        TitleBarUtils.setBackListener(this, AccountClickListener(this, 0))
        TitleBarUtils.setTitleRes(this, R.string.account_cancellation, null)
        binding.llRisks.visibility = View.VISIBLE
        binding.llGetCode.visibility = View.GONE
        binding.gpState.visibility = View.GONE
        binding.btKnow.visibility = View.VISIBLE
        binding.btAccountCancel.visibility = View.GONE
        binding.btOk.visibility = View.GONE
        binding.btKnow.setOnClickListener(AccountClickListener(this, 1))
        binding.btAccountCancel.setOnClickListener(AccountClickListener(this, 2))
        binding.btOk.setOnClickListener(AccountClickListener(this, 3))
        binding.tvCode.setOnClickListener(AccountClickListener(this, 4))
        binding.edCode1.addTextChangedListener(AccountCancelWatcher(this, 0))
        binding.edCode2.addTextChangedListener(AccountCancelWatcher(this, 1))
        binding.edCode3.addTextChangedListener(AccountCancelWatcher(this, 2))
        binding.edCode4.addTextChangedListener(AccountCancelWatcher(this, 3))
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns false without calling super, so the default back-key handling in onKeyDown is
        // skipped and only exitPage runs.
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun exitPage() {
        if (loggedIn) {
            BaseApplication.logout()
            LoginActivity.Launcher.startReLogin(this)
        } else {
            finish()
        }
    }

    fun sendVerificationCode() {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        // The params carry type "5" and the current user id as account. buildSignedParams produces
        // the request body.
        val params = CameraV2Helpers.createParams("type", "5")
        params.putParam("account", BaseApplication.getUserId())
        // autoDisposeSingle ties the request to this activity, so the observer does not receive
        // the result after disposal.
        AppLinkUtils.autoDisposeSingle(service.sendVerifyCode(params.buildSignedParams()), this)
            .subscribe(AccountCancellationCodeObserver(this))
    }

}
