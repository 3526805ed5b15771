/*
 * Steps a delay value shared through timeRef within -1 to 10 and shows it in the tv_time text of a
 * bottom sheet. Actions 0, 2 and 4 step down, while 1, 3 and any other code step up, and the six
 * branches differ only in direction. Stepping wraps around, so the value cycles through -1, 0, 1
 * up to 10 in either direction.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R

class SceneTimeAdjustClickListener(
    val timeRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val activity: NetSceneRunActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                --timeRef.element
                // Wraps from the bottom: starting at -1 the decrement gives -2, which becomes 10.
                if (timeRef.element < -1) {
                    timeRef.element = 10
                }
                val textView = dialog.findViewById<TextView>(R.id.tv_time)

                setSeekTime(activity, textView, timeRef)
            }
            1 -> {
                ++timeRef.element
                // Wraps from the top: 10 plus one gives 11, which becomes -1.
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
                // Any action code outside 0 to 4 falls here and counts up.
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
     * 0 shows the light_open_immediately text and 1 to 10 the sec_x text with the number. -1, the
     * only other value the steps can reach, shows preset_time, and a null textView leaves nothing
     * updated.
     */
    private fun setSeekTime(a: NetSceneRunActivity, textView: TextView?, i: Ref.IntRef) {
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
