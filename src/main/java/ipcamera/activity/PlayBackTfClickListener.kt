/*
 * Handles clicks on the playback screen, with mode choosing the action. The actions are: going
 * back (with a confirm dialog while editing), leaving or entering full screen, toggling the file
 * list's delete mode, showing or hiding the options panel, pausing or starting playback, and
 * picking a recording date. Every action reads or writes state kept on VstcPlayBackTfActivity,
 * such as isLoading, recordMap, touchX, isPlaying and fileAdapter. Entering full screen (mode 4)
 * installs a mode 1 listener on the exit view, so those two modes work as a pair.
 */
package ipcamera.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.ConfirmDialogListener
import com.utils.PickerBuilders
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.databinding.ActivityVstcPlayBackTfBinding

class PlayBackTfClickListener(@JvmField val activity: VstcPlayBackTfActivity, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // While isLoading is true, back asks for confirmation instead of finishing. The dialog
            // can't be cancelled by tapping outside it, only through its buttons.
            0 -> if (activity.isLoading) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.is_edit_state))
                    .setPositiveButton(activity.getString(R.string.is_yes),ConfirmDialogListener(activity, 1))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(2)).create().show()
            } else {
                activity.finish()
            }
            1 -> {
                // Portrait is restored by applying the saved constraintSet to the root layout
                // again. This undoes the MATCH_PARENT size set in mode 4.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.constraintSet.applyTo(activity.findViewById<ConstraintLayout>(R.id.vstc_constraint))
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.exitFullScreenView.visibility = View.GONE
                // The date selector comes back only when there are at least two recording dates;
                // with one or none it stays hidden.
                if (activity.recordMap.size > 1) {
                    binding.dateSelectView.visibility = View.VISIBLE
                }
            }
            2 -> {
                // isLoading serves as the edit flag here. The title action reads "complete" while
                // editing and "manage" otherwise, and the adapter's deleteMode follows the flag.
                // notifyDataSetChanged redraws every row for the new mode.
                activity.isLoading = !activity.isLoading
                if (activity.isLoading) {
                    TitleBarUtils.setRightTextRes(activity, R.string.complete, null)
                } else {
                    TitleBarUtils.setRightTextRes(activity, R.string.manage, null)
                }
                activity.fileAdapter.deleteMode = activity.isLoading
                activity.fileAdapter.notifyDataSetChanged()
            }
            3 -> {
                if (binding.optionsLayout.visibility != View.VISIBLE) {
                    binding.optionsLayout.visibility = View.VISIBLE
                } else {
                    binding.optionsLayout.visibility = View.GONE
                }
            }
            4 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // The video view is stretched to fill its parent; mode 1 undoes this through the
                // saved constraint set.
                binding.videoLayout.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                binding.exitFullScreenView.visibility = View.VISIBLE
                binding.dateSelectView.visibility = View.GONE
                // A new mode 1 listener is set each time full screen is entered.
                binding.exitFullScreenView.setOnClickListener(PlayBackTfClickListener(activity, 1))
            }
            5 -> {
                // With touchX below 1 the native pause call is passed 1 when isPlaying is false
                // and 0 when it is true. touchX exactly 1 starts playback, and a value above 1
                // does neither. setPlayState then refreshes from isPlaying in every case.
                if (activity.touchX < 1f) {
                    NativeCaller.PausePlayBack(this.activity.macAddress, if (!this.activity.isPlaying) 1 else 0)
                } else if (activity.touchX == 1f) {
                    activity.startPlayback()
                }
                activity.setPlayState(activity.isPlaying)
            }
            else -> {
                // Each recordMap key must have at least 8 characters, or substring throws. For
                // example, the key "12345678" becomes "1234/56/78". The list keeps the map's key
                // order, and PlayBackListener gets the chosen option.
                val listener = PlayBackListener(activity)
                val pvTime = PickerBuilders.createOptionsPicker(activity, listener).build<String>()
                pvTime?.setTitleText(activity.getString(R.string.p_choose_time))
                if (pvTime != null) {
                    val list: MutableList<String> = mutableListOf()
                    for (time in activity.recordMap.keys) {
                        val YearMonthDay = (time.substring(0, 4) + "/"
                                + time.substring(4, 6) + "/"
                                + time.substring(6, 8))
                        list.add(YearMonthDay)
                    }
                    pvTime.setPicker(list)
                }
                pvTime?.show()
            }
        }
    }

    private val binding: ActivityVstcPlayBackTfBinding
        get() = activity.binding as ActivityVstcPlayBackTfBinding
}
