/*
 * Handles every click on the TF card playback screen with one listener, where action chooses the
 * behaviour and all state lives on the CameraV2PlayBackTfActivity passed in. The branches read and
 * change the activity's editMode, binding views, orientation, window flags and playback state.
 * Actions 4 and 2 work as a pair: action 4 enters full screen and wires the full-screen button to
 * a new listener with action 2, and action 2 restores the saved constraint set. Play and pause
 * commands go through CameraV2Manager, and the date picker reports the chosen date to
 * PlaybackTfListener.
 */
package ipcamera.util

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.contextmenu.PlayerControlRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.ConfirmDialogListener
import com.utils.PickerBuilders
import zhy.iot.R
import zhy.iot.TitleBarUtils

// action selects which view of the playback screen this listener serves
class PlayBackTfClickListener(private val activity: CameraV2PlayBackTfActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = this@PlayBackTfClickListener.activity
        when (action) {
            // In edit mode, leaving needs confirmation. Because the dialog is not cancellable,
            // back presses and outside touches do nothing, and one of the two buttons must be
            // tapped.
            0 -> if (activity.editMode) {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.is_edit_state))
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(activity, 5))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(9))
                    .create().show()
            } else {
                activity.finish()
            }

            1 -> {
                // Edit mode also decides what action 0 does. It is copied into the adapter's
                // deleteMode, and notifyDataSetChanged redraws every row so each row picks up the
                // new value.
                val newMode = !activity.editMode
                activity.editMode = newMode
                if (newMode) {
                    TitleBarUtils.setRightTextRes(activity, R.string.complete, null)
                } else {
                    TitleBarUtils.setRightTextRes(activity, R.string.manage, null)
                }
                activity.fileAdapter.deleteMode = newMode
                activity.fileAdapter.notifyDataSetChanged()
            }

            2 -> {
                // This exits full screen. Reapplying the activity's constraintSet to the root
                // restores the layout that action 4 replaced with MATCH_PARENT params on
                // playerView.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.constraintSet.applyTo(activity.binding.root)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.binding.fullscreenButton.visibility = View.GONE
                // The file list comes back only when more than one date exists; with one date or
                // none it stays hidden.
                if (activity.dates.size > 1) {
                    activity.binding.fileList.visibility = View.VISIBLE
                }
            }

            // A control bar that is INVISIBLE counts as not visible here, so it becomes VISIBLE.
            3 -> if (activity.binding.controlBar.visibility != View.VISIBLE) {
                activity.binding.controlBar.visibility = View.VISIBLE
            } else {
                activity.binding.controlBar.visibility = View.GONE
            }

            4 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.binding.playerView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                activity.binding.fullscreenButton.visibility = View.VISIBLE
                activity.binding.fileList.visibility = View.GONE
                // Each entry into full screen sets a new action-2 listener, replacing any earlier
                // one.
                activity.binding.fullscreenButton.setOnClickListener(
                    PlayBackTfClickListener(activity, 2)
                )
            }

            5 -> {
                // While playing, command 4 is sent and the button is updated with true; otherwise
                // command 5 is sent with false. This branch never changes playing itself.
                if (activity.playing) {
                    CameraV2Manager.execute(PlayerControlRunnable(activity.playbackHandle, 4))
                    activity.updatePlayButton(true)
                } else {
                    CameraV2Manager.execute(PlayerControlRunnable(activity.playbackHandle, 5))
                    activity.updatePlayButton(false)
                }
            }

            else -> {
                val fileList = activity.dates
                // With no dates, no picker opens.
                if (fileList.isNotEmpty()) {
                    val pvOptions = PickerBuilders.createOptionsPicker(
                        activity, PlaybackTfListener(activity)
                    ).build<String>()
                    pvOptions?.setTitleText(activity.getString(R.string.p_choose_time))
                    if (pvOptions != null) {
                        // file names start with yyyyMMdd
                        pvOptions.setPicker(ArrayList(fileList.map { fileName ->
                            val year = fileName.substring(0, 4)
                            // Each name needs at least 8 characters, or substring throws
                            // StringIndexOutOfBoundsException. A name that starts with yyyyMMdd is
                            // shown as yyyy/MM/dd.
                            val month = fileName.substring(4, 6)
                            val day = fileName.substring(6, 8)
                            "$year/$month/$day"
                        }))
                    }
                    // A null currentDir becomes an empty string. If that string is not in dates,
                    // indexOf returns -1 and the first entry is preselected.
                    val index = fileList.indexOf(activity.currentDir ?: "")
                    pvOptions?.setSelectOptions(if (index >= 0) index else 0)
                    // If build returned null, the safe calls skip the title, the selection and
                    // show.
                    pvOptions?.show()
                }
            }
        }
    }
}
