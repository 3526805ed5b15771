/*
 * Handles the forgotten-password buttons. action 1 checks the typed account before asking for a
 * code, and action 2 asks for a new one without checking. action 3 sends the new password, hashed
 * with MD5, together with the code gathered by ForgetCodeWatcher. ForgetObserver kind 1 then
 * handles the answer.
 */
package app.iot.login

import android.view.View
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.isPhoneOrEmail
import zhy.iot.validatePassword

/**
 * The buttons of the forgotten-password screen, chosen by [action]: 0 leave, 1 ask for a code for
 * the typed account, 2 ask for a new code, 3 set the new password with the checked code.
 */
class ForgetClickListener(private val activity: Forget2Activity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = activity.binding
        when (action) {
            0 -> activity.confirmExit()
            1 -> {
                if (binding.edAccount.text.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                }
                // The code is requested only when isValidText returns false and the text is a
                // phone or e-mail; otherwise the tap does nothing further here.
                if (!CameraV2Helpers.isValidText(binding.edAccount) && binding.edAccount.text.toString().isPhoneOrEmail()) {
                    activity.requestCode()
                }
            }
            2 -> activity.requestCode()
            else -> {
                val password = binding.passwordInput.text.toString()
                if (password.isEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_pwd))
                    return
                }
                // A password that fails validatePassword returns here without a toast of its own.
                if (!password.validatePassword()) {
                    return
                }
                val params = SignedParams()
                params.putParam("username", binding.edAccount.text.toString())
                // pendingAccount holds the four joined code digits, so the code step must have run
                // first.
                params.putParam("verify_code", activity.pendingAccount)
                params.putParam("password", Md5Util.md5(password))
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .setPasswordByTel(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(ForgetObserver(activity, 1))
            }
        }
    }
}
