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
    /**
     * Same stepping as the local scene timer: actions 0, 2 and 4 step down, 1, 3 and any other
     * value step up, always within -1..10.
     */
    override fun onClick(v: View) {
        val a = activity
        val b = dialog
        val c = timeRef
        when (action) {
            0 -> {
                --c.element
                // From -1, stepping down wraps to 10.
                if (c.element < -1) {
                    c.element = 10
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
            1 -> {
                ++c.element
                // From 10, stepping up wraps to -1.
                if (c.element > 10) {
                    c.element = -1
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
            2 -> {
                --c.element
                if (c.element < -1) {
                    c.element = 10
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
            3 -> {
                ++c.element
                if (c.element > 10) {
                    c.element = -1
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
            4 -> {
                --c.element
                if (c.element < -1) {
                    c.element = 10
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
            else -> {
                ++c.element
                if (c.element > 10) {
                    c.element = -1
                }
                val textView = b.findViewById<TextView>(R.id.tv_time)

                setSeekTime(a, textView, c)
            }
        }
    }

    /**
     * 0 shows the immediate-open text, 1..10 shows seconds with the number, and -1 shows the
     * preset text. A null view is skipped.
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
