/*
 * Moves focus across the four single-digit code boxes while the user types; step says which box
 * this watcher is attached to. Text in a box clears the next box and focuses it. Emptying a box
 * sends focus back to the previous one, except the first box, which does nothing when emptied.
 * When the fourth box gets text, the four boxes are joined into activity.phone. If the result is
 * exactly four characters, a signed check request is sent, and its result goes to ActivityObserver
 * with code 19.
 */
package app.iot.login

import android.text.Editable
import android.text.TextWatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import app.iot.activity.ActivityObserver
import zhy.iot.autoDisposeSingle
import zhy.iot.databinding.ActivityRegister2Binding

class VerifyCodeWatcher(private val step: Int, private val activity: Register2Activity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding as ActivityRegister2Binding
        when (step) {
            0 -> {
                if (s?.isNotEmpty() == true) {
                    // The next box is cleared before it gets focus, so a new digit replaces the
                    // old one instead of joining it.
                    binding.edCode2.setText("")
                    binding.edCode2.requestFocus()
                }
            }
            1 -> {
                if ((s?.length ?: 0) == 0) {
                    binding.edCode1.requestFocus()
                } else {
                    binding.edCode3.setText("")
                    binding.edCode3.requestFocus()
                }
            }
            2 -> {
                if ((s?.length ?: 0) == 0) {
                    binding.edCode2.requestFocus()
                } else {
                    binding.edCode4.setText("")
                    binding.edCode4.requestFocus()
                }
            }
            else -> {
                if ((s?.length ?: 0) == 0) {
                    binding.edCode3.requestFocus()
                }
                else {
                    // Focus leaves the last box before the code is joined and checked.
                    binding.edCode4.clearFocus()
                    activity.phone = "${binding.edCode1.text}${binding.edCode2.text}${binding.edCode3.text}${binding.edCode4.text}"
                    // For example, boxes "1", "2", "" and "4" join to "124", which has length 3,
                    // so the toast is shown and no request is sent.
                    if (activity.phone.length != 4) {
                        activity.showToast(activity.getString(R.string.code_error))
                        return
                    }

                    // 校验验证码
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        .checkVerifyCode(SignedParams().apply {
                            // The check pairs the account text with the joined four-character
                            // code.
                            put("username", binding.edAccount.text.toString())
                            put("verify_code", activity.phone)
                        }.buildSignedParams())
                        .autoDisposeSingle(activity)
                        .subscribe(ActivityObserver(activity, 19))
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
