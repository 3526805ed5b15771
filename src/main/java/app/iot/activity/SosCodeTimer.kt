/*
 * Runs the code-request countdown on DeviceCareContactSosActivity, ticking every 1000 ms from the
 * LongRef value read once at construction. Each tick shows the whole seconds left in grey, so
 * 59400 ms left shows 59. Finishing restores a clickable green get-code label.
 */
package app.iot.activity

import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.Ref
import zhy.iot.R

class SosCodeTimer(
    millisInFuture: Ref.LongRef, val activity: DeviceCareContactSosActivity
) : CountDownTimer(millisInFuture.element, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val i = millisUntilFinished / 1000
        activity.apply {
            codeText?.let {
                it.text = getString(R.string.code_resent_sec_x, i.toString())
                it.setTextColor(ResourcesCompat.getColor(resources, R.color.c_999999, null))
            }
        }
    }

    override fun onFinish() {
        activity.apply {
            codeText?.let {
                it.isClickable = true
                it.text = getString(R.string.account_get_code)
                it.setTextColor(ResourcesCompat.getColor(resources, R.color.green, null))
            }
        }
    }
}
