/*
 * Lets the user step a delay held in timeRef between -1 and 10, with wraparound, and writes the
 * matching label into tv_time of the bottom sheet for LocalCondSceneRunActivity. Actions 0, 2 and
 * 4 count down, while 1, 3 and every other code count up. Because timeRef is shared, the new value
 * is visible to whatever holds the same reference.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R

class TimeAdjustClickListener(
    val timeRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: LocalCondSceneRunActivity,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                --timeRef.element
                // From -1 a decrement reaches -2 and wraps to 10, so -1 is the lowest value kept.
                if (timeRef.element < -1) {
                    timeRef.element = 10
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            1 -> {
                ++timeRef.element
                // At 10 an increment reaches 11 and wraps to -1, so 10 is the highest value kept.
                if (timeRef.element > 10) {
                    timeRef.element = -1
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            2 -> {
                --timeRef.element
                if (timeRef.element < -1) {
                    timeRef.element = 10
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            3 -> {
                ++timeRef.element
                if (timeRef.element > 10) {
                    timeRef.element = -1
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            4 -> {
                --timeRef.element
                if (timeRef.element < -1) {
                    timeRef.element = 10
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            else -> {
                // Codes not matched above, including 5, step up as well.
                ++timeRef.element
                if (timeRef.element > 10) {
                    timeRef.element = -1
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
        }
    }

    /**
     * Maps the value to a label: 0 uses light_open_immediately, 1 through 10 use sec_x with the
     * count, for example 3 gives sec_x with "3", and -1 falls to preset_time.
     */
    private fun setSeekTime(a: LocalCondSceneRunActivity, textView: TextView?, i: Ref.IntRef) {
        textView?.text = when (i.element) {
            0 -> {
                a.getString(R.string.light_open_immediately)
            }
            in 1..10 -> {
                a.getString(R.string.sec_x, i.element.toString())
            }
            else -> {
                a.getString(R.string.preset_time)
            }
        }
    }
}
