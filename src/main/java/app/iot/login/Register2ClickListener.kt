/*
 * Routes clicks on the registration screen by the action code fixed at construction. Action 0 asks
 * to leave. Action 1 validates the account field and the protocol checkbox, then requests a
 * verification code. Action 2 requests the code again with no checks, and any other value
 * validates the password and submits the registration. The registration request signs a map of the
 * account, the MD5 of the password, the entered verification code and the account reused as
 * nickname, plus the WeChat code when one is stored. Its result goes to RegisterResultObserver
 * together with the hashed password.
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
import zhy.iot.databinding.ActivityRegister2Binding
import zhy.iot.isPhoneOrEmail
import zhy.iot.validatePassword

class Register2ClickListener(private val action: Int, private val activity: Register2Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = activity.binding as ActivityRegister2Binding
        when (action) {
            0 -> activity.confirmExit()

            1 -> {
                if (binding.edAccount.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_account))
                    return
                }
                // A true result from isValidText stops the request here, and this listener shows
                // no toast for it.
                if (CameraV2Helpers.isValidText(binding.edAccount)) {
                    return
                }
                val input = binding.edAccount.text.toString()
                // An input that is neither phone nor email returns silently from this listener.
                if (!isPhoneOrEmail(input)) {
                    return
                }
                // The protocol box is checked only after the account passes, so an unticked box
                // alone gives this toast.
                if (!binding.m.isChecked) {
                    activity.showToast(activity.getString(R.string.register_p_agree_protocol))
                    return
                }
                activity.requestVerifyCode()
            }

            // The resend path skips every account and checkbox check done in action 1.
            2 -> activity.requestVerifyCode()

            else -> {
                if (binding.passwordInput.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.account_p_input_pwd))
                    return
                }
                if (!binding.passwordInput.text.toString().validatePassword()) {
                    return
                }
                val md5Psd = Md5Util.md5("${binding.passwordInput.text}")
                // activity.phone holds the four typed code digits, which VerifyCodeWatcher joins,
                // not a phone number.
                val map: HashMap<String, Any?> = hashMapOf(
                    "username" to binding.edAccount.text.toString(),
                    "password" to md5Psd,
                    "verify_code" to activity.phone,
                    "nickname" to binding.edAccount.text.toString()
                )
                // When wxCode is empty, no wechat_code key is sent at all.
                if (activity.wxCode.isNotEmpty()) {
                    map["wechat_code"] = activity.wxCode
                }
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .register(SignedParams().apply { params = map }.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(RegisterResultObserver(activity, md5Psd))
            }
        }
    }
}
