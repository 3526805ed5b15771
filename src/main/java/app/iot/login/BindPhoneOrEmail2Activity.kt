/*
 * Runs a two-step screen for binding a phone number or email. The user types an account in the
 * llAccount panel, and requestCode posts it with type "4" to sendVerifyCode, handing the reply to
 * BindPhoneObserver. The llGetCode panel takes a code through four fields, and each field has its
 * own BindCodeWatcher index from 0 to 3. Clicks go through BindPhoneOrEmail2ClickListener, with a
 * number for each view. Back presses reach confirmExit along one of two paths, chosen by SDK
 * level, and onDestroy cancels countDownTimer.
 */
package app.iot.login

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import app.iot.activity.StaticRefDialogListener
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityBindPhoneOrEmail2Binding

class BindPhoneOrEmail2Activity :
    BaseBindingActivity<ActivityBindPhoneOrEmail2Binding>(ActivityBindPhoneOrEmail2Binding::inflate) {

    var countDownTimer: CountDownTimer? = null
    var pendingAccount: String = ""

    /**
     * Read from the BIND_TYPE extra in onCreate, with "1" used when the extra is absent. Any value
     * other than "1" or "2" leaves the label and hint as the layout defines them.
     */
    var bindType: String = "" // "1" = phone, "2" = email

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From SDK 36 on, this dispatcher callback takes the back press. Below 36, onKeyDown
        // catches KEYCODE_BACK instead, so each press reaches confirmExit by a single path.
        if (Build.VERSION.SDK_INT >= 36) onBackPressedDispatcher.addCallback(this, backPressedCallback)
        disableAutofill()

        TitleBarUtils.setBackListener(this, BindPhoneOrEmail2ClickListener(this, 0))

        bindType = intent.getStringExtra("BIND_TYPE") ?: "1"

        // Start on the account step with the code step hidden. confirmExit uses this visibility to
        // tell which step is showing.
        binding!!.llAccount.visibility = View.VISIBLE
        binding!!.llGetCode.visibility = View.GONE

        if (bindType == "1") {
            binding!!.tvAccount.text = getString(R.string.bind_phone)
            binding!!.edAccount.setHint(getString(R.string.p_enter_phone))
        } else if (bindType == "2") {
            binding!!.tvAccount.text = getString(R.string.bind_email)
            binding!!.edAccount.setHint(getString(R.string.p_enter_email))
        }

        binding!!.btGetCode.setOnClickListener(BindPhoneOrEmail2ClickListener(this, 1))

        binding!!.tvCode.setOnClickListener(BindPhoneOrEmail2ClickListener(this, 2))

        binding!!.edCode1.addTextChangedListener(BindCodeWatcher(this, 0))

        binding!!.edCode2.addTextChangedListener(BindCodeWatcher(this, 1))

        binding!!.edCode3.addTextChangedListener(BindCodeWatcher(this, 2))

        binding!!.edCode4.addTextChangedListener(BindCodeWatcher(this, 3))

        binding!!.edAccount.requestFocus()
    }

    fun confirmExit() {
        // Once the account panel is hidden, a dialog that cannot be cancelled asks before leaving.
        // On the account step, the screen simply finishes.
        if (binding!!.llAccount.visibility != View.VISIBLE) {
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.operation_uncompleted)
                .setPositiveButton(getString(R.string.is_yes), DialogActionListener(this, 0))
                .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(10))
                .create()
                .show()
        } else {
            finish()
        }
    }

    fun requestCode() {
        val retrofitI = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val request = CameraV2Helpers.createParams("type", "4")
        // The account text is sent exactly as typed, with no trimming or check here. It is added
        // before buildSignedParams is called.
        request.putParam("account", binding!!.edAccount.text.toString())
        val data = request.buildSignedParams()
        val api = retrofitI.sendVerifyCode(data)

        AppLinkUtils.autoDisposeSingle(api, this)
            .subscribe(BindPhoneObserver(this))
    }

    override fun onDestroy() {
        // Stops any pending ticks once the activity is gone. Clearing the field leaves no stale
        // reference to a cancelled timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            // super.onKeyDown is skipped for back, so the default handling does not finish the
            // activity; confirmExit decides instead.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
