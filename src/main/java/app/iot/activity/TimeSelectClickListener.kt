/*
 * Steps a delay held in a shared Ref.IntRef through the cycle -1, 0, 1 to 10 and back, one step
 * per tap, then redraws tv_time in the bottom sheet. actionType fixes the direction at
 * construction. Branches 0, 2 and 4 run identical decrement steps, and 1, 3 and every other value
 * run identical increment steps, so a change to the cycle or its labels must be made in each copy.
 * The Ref is changed in place, so any holder of it sees the new value after the tap.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * seconds should start within -1..10. A value outside that range moves one step per tap until a
 * wrap applies: 15 decremented gives 14, but 15 incremented gives 16, which wraps to -1.
 */
class TimeSelectClickListener(
    private val seconds: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val activity: LocalSceneRunActivity,
    private val actionType: Int // 0、2、4 减少秒数，其余增加秒数
) : View.OnClickListener {
    /**
     * Each branch changes seconds, then wraps it, then picks the label, so the label always shows
     * the wrapped value.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Inside run, the receiver is LocalSceneRunActivity's companion object. Its
                // members would be resolved before this listener's seconds, dialog and activity if
                // names matched.
                LocalSceneRunActivity.run {
                    seconds.element--
                    if (seconds.element < -1) seconds.element = 10
                    // If the dialog has no tv_time, findViewById gives null and no text is set,
                    // but seconds has already changed.
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
            1 -> {
                LocalSceneRunActivity.run {
                    seconds.element++
                    if (seconds.element > 10) seconds.element = -1
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
            2 -> {
                LocalSceneRunActivity.run {
                    seconds.element--
                    if (seconds.element < -1) seconds.element = 10
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
            3 -> {
                LocalSceneRunActivity.run {
                    seconds.element++
                    if (seconds.element > 10) seconds.element = -1
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
            4 -> {
                LocalSceneRunActivity.run {
                    seconds.element--
                    if (seconds.element < -1) seconds.element = 10
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
            else -> {
                LocalSceneRunActivity.run {
                    seconds.element++
                    if (seconds.element > 10) seconds.element = -1
                    dialog.findViewById<TextView>(R.id.tv_time)?.text =
                        when (seconds.element) {
                            0 -> {
                                activity.getString(R.string.light_open_immediately)// 立即打开
                            }
                            in 1..10 -> {
                                activity.getString(R.string.sec_x, seconds.element.toString())
                            }
                            else -> {
                                activity.getString(R.string.preset_time)
                            }
                        }
                }
            }
        }
    }
}
