package app.iot.login

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * The wait before a new verification code may be asked for on the sign-up screen: the resend label
 * counts the seconds down and becomes clickable again at the end.
 */
class RegisterCountDownTimer(millisInFuture: Ref.LongRef, private val activity: Register2Activity) :
    CountDownTimer(millisInFuture.element, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.tvCode.text = activity.getString(R.string.code_resent_sec_x, (millisUntilFinished / 1000).toString())
    }

    override fun onFinish() {
        activity.binding.tvCode.text = activity.getString(R.string.account_get_code)
        activity.binding.tvCode.isClickable = true
    }
}
