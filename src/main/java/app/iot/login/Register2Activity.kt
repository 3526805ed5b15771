/*
 * Runs the registration screen: it shows the first of three step panels, turns two phrases of the
 * consent text into links, and wires numbered click listeners and one watcher per code box to
 * itself. requestVerifyCode sends the typed account to sendVerifyCode and hands the reply to
 * SendCodeObserver. Back presses reach confirmExit through onKeyDown below API 36 and through a
 * dispatcher callback from API 36 on. confirmExit asks for confirmation only once the register
 * panel is hidden.
 */
package app.iot.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.iot.activity.StaticRefDialogListener
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityRegister2Binding

class Register2Activity :
    BaseBindingActivity<ActivityRegister2Binding>(ActivityRegister2Binding::inflate) {

    /**
     * Cleared in onDestroy so a running countdown stops with the activity.
     */
    var timer: CountDownTimer? = null
    var phone = ""
    var wxCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 36 on, back presses go through the dispatcher instead of onKeyDown
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        disableAutofill()
        TitleBarUtils.setBackListener(this, Register2ClickListener(0, this))
        binding.llRegister.visibility = View.VISIBLE
        binding.llGetCode.visibility = View.GONE
        binding.llSetPwd.visibility = View.GONE
        binding.edAccount.requestFocus()

        // Empty when the intent carries no WX_CODE extra.
        wxCode = intent.getStringExtra("WX_CODE") ?: ""

        val rs = SpannableStringBuilder(getString(R.string.register_question))
        val userAgreementSpan = UserAgreementSpan(this)
        val privacyPolicySpan = PrivacyPolicySpan(this)
        val spanStart =
            rs.indexOf(getString(R.string.protocol_fw))
        val spanEnd = spanStart + getString(R.string.protocol_fw).length
        rs.setSpan(userAgreementSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Each phrase is found by its own indexOf, so their order in the text does not matter.
        val ysSpanStart = rs.indexOf(getString(R.string.protocol_ys))
        val ysSpanEnd =  ysSpanStart + getString(R.string.protocol_ys).length
        rs.setSpan(privacyPolicySpan, ysSpanStart, ysSpanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvRegisterQuestion.text = rs
        // Without LinkMovementMethod the spans are drawn but taps on them are not delivered.
        binding.tvRegisterQuestion.movementMethod = LinkMovementMethod.getInstance()

        binding.btGetCode.setOnClickListener(Register2ClickListener(1, this))
        binding.tvCode.setOnClickListener(Register2ClickListener(2, this))
        binding.btRegister.setOnClickListener(Register2ClickListener(3, this))

        // Each of the four code boxes gets a watcher with its own index, 0 to 3.
        binding.edCode1.addTextChangedListener(VerifyCodeWatcher(0, this))
        binding.edCode2.addTextChangedListener(VerifyCodeWatcher(1, this))
        binding.edCode3.addTextChangedListener(VerifyCodeWatcher(2, this))
        binding.edCode4.addTextChangedListener(VerifyCodeWatcher(3, this))
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36) {
            // Returns without calling super so the default back handling does not also run after
            // confirmExit.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Created during construction, so it already exists when onCreate registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    fun requestVerifyCode() {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        // The type is fixed to "1" here, and the account is the raw field text, untrimmed.
        val params = CameraV2Helpers.createParams("type", "1")
        params.putParam("account", binding.edAccount.text.toString())
        AppLinkUtils.autoDisposeSingle(service.sendVerifyCode(params.buildSignedParams()), this)
            .subscribe(SendCodeObserver(this))
    }

    fun confirmExit() {
        if (binding.llRegister.visibility != View.VISIBLE) {
            val builder = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.operation_uncompleted)
                .setPositiveButton(getString(R.string.is_yes)) { dialog, _ ->
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
                .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(13))
            builder.create().show()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    companion object {

    }

}
