/*
 * Runs a three-step password reset. The steps are the account panel llForget, the code panel
 * llGetCode with four fields watched by ForgetCodeWatcher, and the llSetPwd panel, whose btSubmit
 * is wired to ForgetClickListener code 3. requestCode posts the account with type "3" to
 * sendVerifyCode and hands the reply to ForgetObserver. Back presses reach confirmExit through the
 * dispatcher callback from SDK 36 on, or through onKeyDown below it. onDestroy cancels
 * countDownTimer.
 */
package app.iot.login

import android.content.Intent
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
import zhy.iot.databinding.ActivityForget2Binding

class Forget2Activity :
    BaseBindingActivity<ActivityForget2Binding>(ActivityForget2Binding::inflate) {

    var countDownTimer: CountDownTimer? = null
    var pendingAccount: String = ""

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is added only from SDK 36 on. The onKeyDown override covers older versions,
        // so a back press never triggers confirmExit twice.
        if (Build.VERSION.SDK_INT >= 36) onBackPressedDispatcher.addCallback(this, backPressedCallback)
        disableAutofill()

        TitleBarUtils.setBackListener(this, ForgetClickListener(this, 0))

        // Always start on Step 1 when this activity is created
        binding!!.llForget.visibility = View.VISIBLE
        binding!!.llGetCode.visibility = View.GONE
        binding!!.llSetPwd.visibility = View.GONE

        binding!!.btGetCode.setOnClickListener(ForgetClickListener(this, 1))

        binding!!.tvCode.setOnClickListener(ForgetClickListener(this, 2))

        binding!!.btSubmit.setOnClickListener(ForgetClickListener(this, 3))

        binding!!.edCode1.addTextChangedListener(ForgetCodeWatcher(this, 0))

        binding!!.edCode2.addTextChangedListener(ForgetCodeWatcher(this, 1))

        binding!!.edCode3.addTextChangedListener(ForgetCodeWatcher(this, 2))

        binding!!.edCode4.addTextChangedListener(ForgetCodeWatcher(this, 3))

        binding!!.edAccount.requestFocus()

    }

    //If the operation is not completed, a prompt box pops up.
    fun confirmExit() {
        // Any step past the first, whether code entry or new password, asks before leaving. On the
        // first step, the user is sent to LoginActivity and this screen finishes.
        if (binding!!.llForget.visibility != View.VISIBLE) {
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.operation_uncompleted)
                .setPositiveButton(getString(R.string.is_yes), DialogActionListener(this, 1))
                .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(11))
                .create()
                .show()
        } else {
            // LoginActivity is opened explicitly before finish, rather than relying on whatever
            // lies below in the back stack.
            startActivity(Intent(this@Forget2Activity, LoginActivity::class.java))
            finish()
        }
    }
    fun requestCode() {
        val retrofitI = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        // The request type is "3" here and "4" in the bind screen. The account is put via apply
        // before buildSignedParams is called, and it is sent as typed.
        val request = CameraV2Helpers.createParams("type", "3").apply {
            putParam("account", binding!!.edAccount.text.toString())
        }
        val data = request.buildSignedParams()
        val api = retrofitI.sendVerifyCode(data)

        AppLinkUtils.autoDisposeSingle(api, this)
            .subscribe(ForgetObserver(this))
    }

    override fun onDestroy() {
        // Stops pending ticks after the views are torn down. Nulling the field drops the reference
        // to the cancelled timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            // Not calling super keeps the default back behaviour from finishing the activity,
            // which would skip the confirmation dialog.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val defaultState = 0
    }
}
