/*
 * Handles the answer to a request for a binding code. On success it swaps the account row for the
 * code boxes and starts a resend countdown stored on the activity. A result that
 * NetClient.checkResult rejects changes nothing here.
 */
package app.iot.login

import android.os.CountDownTimer
import android.view.View
import com.socks.library.KLog
import com.utils.KeyboardUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * The code for binding a phone or an e-mail was sent: the code boxes show and the resend label
 * counts down.
 */
class BindPhoneObserver(private val activity: BindPhoneOrEmail2Activity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        if (!NetClient.checkResult(o)) {
            return
        }
        val binding = activity.binding
        binding.llAccount.visibility = View.GONE
        binding.llGetCode.visibility = View.VISIBLE
        // The resend label stays unclickable until onFinish restores it.
        binding.tvCode.isClickable = false
        // Cancelling the stored timer first stops two countdowns from writing the same label after
        // a resend.
        activity.countDownTimer?.cancel()
        // The extra 200 ms keeps the first tick at 120 after integer division (120180 / 1000 =
        // 120) rather than 119.
        activity.countDownTimer = object : CountDownTimer(120200L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCode.text = activity.getString(R.string.code_resent_sec_x, (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                binding.tvCode.text = activity.getString(R.string.account_get_code)
                binding.tvCode.isClickable = true
            }
        }.start()
        binding.edCode1.requestFocus()
        KeyboardUtils.showKeyboard(activity, binding.edCode1)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
