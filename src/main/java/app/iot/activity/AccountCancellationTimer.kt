/*
 * Counts down once per second on the activity's resend-code view, showing the seconds left in
 * grey, then restores the get-code label in green and makes the view clickable again.
 */
package app.iot.activity

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import zhy.iot.R

class AccountCancellationTimer(
    millisInFuture: Ref.LongRef,
    val activity: AccountCancellationActivity
) : CountDownTimer(
    millisInFuture.element,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,999 ms left shows as 4.
        activity.binding.l.text = activity.getString(R.string.code_resent_sec_x,
            (millisUntilFinished / 1000).toString()
        )
        activity.binding.l.setTextColor(activity.resources.getColor(R.color.c_999999))
    }

    override fun onFinish() {
        activity.binding.l.isClickable = true
        activity.binding.l.text = activity.getString(R.string.account_get_code)
        activity.binding.l.setTextColor(activity.resources.getColor(R.color.green))
    }
}
