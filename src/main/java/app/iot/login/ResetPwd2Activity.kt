/*
 * Runs the password reset screen in two panels, starting on the panel whose old password field
 * gets focus. Three ResetPwdClickListener instances, numbered 0 to 2, handle the title back button
 * and the two buttons. Back presses go to confirmExit through onKeyDown below API 36 and a
 * dispatcher callback from API 36 on. Leaving after the first panel needs a confirmation.
 */
package app.iot.login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.iot.activity.StaticRefDialogListener
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityResetPwd2Binding

class ResetPwd2Activity : BaseBindingActivity<ActivityResetPwd2Binding>(ActivityResetPwd2Binding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 36 on, back presses go through the dispatcher instead of onKeyDown
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        disableAutofill()
        TitleBarUtils.setBackListener(this, ResetPwdClickListener(this, 0))
        binding.llSetPwd.visibility = View.VISIBLE
        binding.llSetNewPwd.visibility = View.GONE
        binding.btCheck
            .setOnClickListener(ResetPwdClickListener(this, 1))
        binding.btReset
            .setOnClickListener(ResetPwdClickListener(this, 2))

        binding.edPwdOld.requestFocus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Below API 36 the back key is consumed here without calling super, so the dispatcher
        // callback is not needed there.
        if (Build.VERSION.SDK_INT < 36) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmExit()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Built during construction, before onCreate adds it to the dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    fun confirmExit() {
        // Once the first panel is hidden, leaving asks first. Confirming only finishes this
        // activity and does not open another screen.
        if (binding.llSetPwd.visibility != View.VISIBLE) {
            val builder = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.operation_uncompleted)
                .setPositiveButton(getString(R.string.is_yes)) { dialog, _ ->
                    finish()
                }
                .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(14))
            builder.create().show()
        } else {
            finish()
        }
    }

    companion object {

    }

}
