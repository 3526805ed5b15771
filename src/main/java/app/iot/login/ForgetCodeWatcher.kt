package app.iot.login

import android.text.Editable
import android.text.TextWatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import app.iot.activity.ActivityObserver

/**
 * One box of the forgotten-password screen's four-digit code ([index] 0 to 3): a digit moves on to
 * the next box, an emptied box goes back; the fourth digit has the code checked
 * ([ActivityObserver] kind 18), which then asks for the new password.
 */
class ForgetCodeWatcher(private val activity: Forget2Activity, private val index: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        val boxes = listOf(binding.edCode1, binding.edCode2, binding.edCode3, binding.edCode4)
        if (s.isNullOrEmpty()) {
            if (index > 0) boxes[index - 1].requestFocus()
            return
        }
        if (index < 3) {
            boxes[index + 1].setText("")
            boxes[index + 1].requestFocus()
            return
        }
        boxes[3].clearFocus()
        activity.pendingAccount = boxes.joinToString("") { it.text.toString() }
        if (activity.pendingAccount.length != 4) {
            activity.showToast(activity.getString(R.string.code_error))
            return
        }
        val params = SignedParams()
        params.putParam("username", binding.edAccount.text.toString())
        params.putParam("verify_code", activity.pendingAccount)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .checkVerifyCode(params.buildSignedParams())
            .autoDisposeSingle(activity)
            .subscribe(ActivityObserver(activity, 18))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
