/*
 * Counts down from the millisecond total held in the passed Ref, ticking once a second, and shows
 * the seconds left in grey on the activity's button `g`. When the countdown ends, the button gets
 * back its green "get code" label and becomes clickable again.
 */
package app.iot.activity

import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * The Ref is read only here, so changing it after construction does not change this timer's
 * length.
 */
class FamilyTransferTimer(ref: Ref.LongRef, val activity: FamilyTransferActivity) : CountDownTimer(ref.element, 1000) {
    override fun onFinish() {
        activity.binding.g.isClickable = true
        activity.binding.g.text = activity.getString(R.string.account_get_code)
        activity.binding.g.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.green, null))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59400 ms left shows 59.
        activity.binding.g.text = activity.getString(R.string.code_resent_sec_x,(millisUntilFinished/1000).toString())
        activity.binding.g.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.c_999999, null))
    }
}
