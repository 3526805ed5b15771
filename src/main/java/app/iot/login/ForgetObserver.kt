/*
 * Handles the answer to a Forget2Activity request, working on that activity's binding and its
 * countDownTimer field. onNext does nothing when NetClient.checkResult returns false. Otherwise
 * step decides between two paths: leaving for the sign-in screen, or switching to the code pane
 * with a resend timer.
 */
package app.iot.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.socks.library.KLog
import com.utils.KeyboardUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * The answers on the forgotten-password screen: at [step] 0 the code was sent (the code boxes show
 * and the resend label counts down), at step 1 the new password was set (the sign-in screen opens).
 */
class ForgetObserver(private val activity: Forget2Activity, private val step: Int = 0) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        if (!NetClient.checkResult(o)) {
            return
        }
        val binding = activity.binding
        if (step == 1) {
            activity.showToast(activity.getString(R.string.change_success))
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
            return
        }
        binding.codeHint.text = activity.getString(R.string.code_had_sent_to, binding.edAccount.text)
        // Focus goes to the first code box so typing starts there.
        binding.llForget.visibility = View.GONE
        binding.llGetCode.visibility = View.VISIBLE
        binding.llSetPwd.visibility = View.GONE
        // The resend label stays unclickable until the timer's onFinish turns it back on.
        binding.tvCode.isClickable = false
        // Cancelling the old timer first keeps two timers from writing the label after a resend.
        activity.countDownTimer?.cancel()
        // The first tick, at about 120200 ms, shows 120, and the number drops by one each second.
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
