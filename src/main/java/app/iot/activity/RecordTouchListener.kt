/*
 * Drives press-and-hold voice recording for three activities, picked by mode: 0 casts to
 * DeviceCareAlertHandleActivity, 1 to DeviceCareChatActivity, and any other value to
 * DeviceCareServiceActivity. A press checks for a quick repeat and for audio permission, stops
 * playback, restarts the activity's timer, starts recording to a PCM file and stores the press
 * time in the shared startTime. Dragging at least 250 px up or down toggles an activity flag and
 * the dialog text. Release or cancel hides the dialog and hands the flag, startTime and a mode
 * code to a RecordStopRunnable on a new thread.
 */
package app.iot.activity

import android.Manifest
import android.view.MotionEvent
import android.view.View
import androidx.core.content.PermissionChecker
import app.ui.listener.AlertMessageItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import app.listener2.DialogActionListener
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity

/**
 * startTime is held in a Ref passed in by the creator, so the time written on ACTION_DOWN is the
 * one read when the matching release builds the stop task.
 */
class RecordTouchListener(private val activity: BaseBindingActivity<*>, private val startTime: Ref.LongRef, private val mode: Int) : View.OnTouchListener {

    /*
    * mode = 0:DeviceCareAlertHandleActivity
    * mode = 1:DeviceCareChatActivity
    * mode default :DeviceCareServiceActivity
    * */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the passed activity is not the type
                // expected for this mode.
                val _activity = activity as DeviceCareAlertHandleActivity
                // ACTION_DOWN clears loading and release sets it through compareAndSet, so each
                // press starts at most one stop task.
                val loading = _activity.loading
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // When DoubleClickChecker reports a repeat for this id within 1000 ms, the
                        // current recording is stopped and the press is consumed without starting
                        // another.
                        if (DoubleClickChecker.isDoubleClickById(
                                        1000L, "DeviceCareAlertHandleActivity"
                                )
                        ) {
                            _activity.recorder?.stopRecording()
                            return true
                        }
                        var ready = true
                        // Rows are cast to AlertMessageItem, so any other item type among the
                        // first three throws ClassCastException.
                        val data = _activity.adapter.getData()
                        // Needs at least three messages, and only the first three are read. If
                        // none of those three came from this device and the newest was sent under
                        // 10 000 ms ago, recording is refused with a wait dialog.
                        if (data.size >= 3) {
                            val item1 = data[0] as AlertMessageItem
                            val item2 = data[1] as AlertMessageItem
                            val item3 = data[2] as AlertMessageItem
                            val b1 = item1.bean
                            val b2 = item2.bean
                            val b3 = item3.bean
                            // A message counts as this device's own only if sender_type is
                            // "device" and sender_id equals the device id.
                            val self1 = b1.sender_type == "device" && b1.sender_id == _activity.device?.id
                            val self2 = b2.sender_type == "device" && b2.sender_id == _activity.device?.id
                            val self3 = b3.sender_type == "device" && b3.sender_id == _activity.device?.id
                            if (!self1 && !self2 && !self3) {
                                // Appending "000" to sent_time multiplies its digits by 1000, e.g.
                                // "12" becomes "12000", before the subtraction from the current
                                // time in milliseconds; a non-numeric sent_time makes toLong throw
                                // NumberFormatException.
                                val i = android.support.v4.media.concat(b1.sent_time, "000")
                                if (System.currentTimeMillis() - i.toLong() < 10000) {
                                    ready = false
                                    MaterialAlertDialogBuilder(_activity)
                                            .setCancelable(true)
                                            .setTitle(activity.getString(R.string.tip))
                                            .setMessage(R.string.care_wait_for_voice)
                                            .create().show()
                                }
                            }
                        }
                        if (!ready) {
                            return true
                        }
                        // userPaused is set before the permission check, so it stays true if the
                        // permission screen is launched; only release resets it.
                        _activity.userPaused = true
                        if (PermissionChecker.checkSelfPermission(
                                        activity, Manifest.permission.RECORD_AUDIO
                                )
                                != PermissionChecker.PERMISSION_GRANTED
                        ) {
                            // After the permission screen is launched the press is consumed
                            // without recording, so the user has to press again once permission is
                            // granted.
                            PermissionActivity.launch(activity, Manifest.permission.RECORD_AUDIO)
                            return true
                        } else {
                            // Playback is stopped only when permission is already granted, because
                            // the denied branch returns before this point.
                            _activity.stopPlayback(false)
                        }
                        // Cancelling and then starting restarts the activity's timer from its full
                        // duration on every press; release cancels it.
                        _activity.timer?.cancel()
                        _activity.timer?.start()
                        // Clearing loading here re-arms the compareAndSet that release uses for
                        // this press.
                        loading.set(false)
                        _activity.recorder?.startRecording(_activity.pcmFile.absolutePath)
                        startTime.element = System.currentTimeMillis()
                        // The press Y position becomes the anchor that ACTION_MOVE measures
                        // against; while the anchor is null, move events do nothing.
                        _activity.lastSpeed = event.y
                        _activity.volumeDialog?.show()
                        _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                        KLog.e("zhyApp", "MotionEvent.ACTION_DOWN")
                        // isLoaded starts false for every press and is the flag handed to
                        // RecordStopRunnable on release.
                        _activity.isLoaded = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        _activity.lastSpeed?.let {
                            // diff is positive when the finger moves up. Example: anchor 900 and
                            // finger at 620 give 280, above 250, so isLoaded turns true and the
                            // anchor moves to 620; going back to 900 gives -280, which turns it
                            // false again.
                            val diff = it.toFloat() - event.y
                            if (diff > 250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is UP")
                                _activity.lastSpeed = event.y
                                _activity.isLoaded = true
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state2))
                            }
                            if (diff < -250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is DOWN")
                                _activity.lastSpeed = event.y
                                _activity.isLoaded = false
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // Clearing the anchor stops ACTION_MOVE handling until the next press sets
                        // it again.
                        _activity.lastSpeed = null
                        _activity.userPaused = false
                        _activity.volumeDialog?.dismiss()
                        _activity.timer?.cancel()
                        // Only the first release event after a press wins this compareAndSet, so a
                        // second UP or CANCEL does not start another stop task.
                        if (loading.compareAndSet(false, true)) {
                            // The stop work runs on a new plain Thread and receives isLoaded and
                            // startTime as read at this moment, plus mode code 0.
                            Thread(
                                    RecordStopRunnable(
                                            activity,
                                            _activity.isLoaded,
                                            startTime.element,
                                            0
                                    )
                            ).start()
                            KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP")
                        }
                    }
                }
            }
            1 -> {
                // Same flow as mode 0 without the message-history gate; voiceRecorder,
                // countdownTimer, volumeBoost and pendingStart take the roles of recorder, timer,
                // lastSpeed and isLoaded.
                val _activity = activity as DeviceCareChatActivity
                val loading = _activity.loading
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (DoubleClickChecker.isDoubleClickById(
                                        1000L, "DeviceCareChatActivity"
                                )
                        ) {
                            _activity.voiceRecorder?.stopRecording()
                            return true
                        }
                        // In this mode the permission check comes before any activity state is
                        // changed, so a denied press leaves the activity as it was.
                        if (PermissionChecker.checkSelfPermission(
                                        activity, Manifest.permission.RECORD_AUDIO
                                )
                                != PermissionChecker.PERMISSION_GRANTED
                        ) {
                            PermissionActivity.launch(activity, Manifest.permission.RECORD_AUDIO)
                            return true
                        }
                        // The tip dialog does not end the press: the code below still goes on to
                        // start recording.
                        if (_activity.paused) {
                            MaterialAlertDialogBuilder(_activity)
                                    .setTitle(R.string.tip)
                                    .setMessage(_activity.getString(R.string.chat_dnd_tip))
                                    .setPositiveButton(
                                            R.string.is_ok, DialogActionListener(
                                            28
                                    )
                                    )
                                    .create().show()
                        }
                        if (_activity.exoPlayer != null && _activity.exoPlayer!!.isPlaying) {
                            _activity.exoPlayer?.stop()
                        }
                        _activity.countdownTimer?.cancel()
                        _activity.countdownTimer?.start()
                        loading.set(false)
                        _activity.voiceRecorder?.startRecording(_activity.createPcmFile().getAbsolutePath())
                        startTime.element = System.currentTimeMillis()
                        _activity.volumeBoost = event.y
                        _activity.volumeDialog?.show()
                        _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                        // pendingStart starts false on each press and is flipped by vertical drags
                        // past 250 px.
                        _activity.pendingStart = false
                        KLog.e("zhyApp", "MotionEvent.ACTION_DOWN")
                    }
                    MotionEvent.ACTION_MOVE -> {
                        _activity.volumeBoost?.let {
                            val diff = it.toFloat() - event.y
                            if (diff > 250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is UP")
                                _activity.volumeBoost = event.y
                                _activity.pendingStart = true
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state2))
                            }
                            if (diff < -250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is DOWN")
                                _activity.volumeBoost = event.y
                                _activity.pendingStart = false
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        _activity.volumeBoost = null
                        _activity.volumeDialog?.dismiss()
                        _activity.countdownTimer?.cancel()
                        // The stop task receives pendingStart and mode code 1.
                        if (loading.compareAndSet(false, true)) {
                            Thread(
                                    RecordStopRunnable(
                                            activity,
                                            _activity.pendingStart,
                                            startTime.element,
                                            1
                                    )
                            ).start()
                            KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP")
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1 lands here; audioRecorder, player, timer,
                // playbackVolume and recording take the roles seen in mode 0.
                val _activity = activity as DeviceCareServiceActivity
                val loading = _activity.loading
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (DoubleClickChecker.isDoubleClickById(
                                        1000L, "DeviceCareServiceActivity"
                                )
                        ) {
                            _activity.audioRecorder?.stopRecording()
                            return true
                        }
                        if (PermissionChecker.checkSelfPermission(
                                        activity, Manifest.permission.RECORD_AUDIO
                                )
                                != PermissionChecker.PERMISSION_GRANTED
                        ) {
                            PermissionActivity.launch(activity, Manifest.permission.RECORD_AUDIO)
                            return true
                        }
                        if (_activity.player != null && _activity.player!!.isPlaying) {
                            _activity.player?.stop()
                        }
                        _activity.timer?.cancel()
                        _activity.timer?.start()
                        loading.set(false)
                        _activity.audioRecorder?.startRecording(_activity.getPcmFile().absolutePath)
                        startTime.element = System.currentTimeMillis()
                        _activity.playbackVolume = event.y
                        _activity.volumeDialog?.show()
                        _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                        KLog.e("zhyApp", "MotionEvent.ACTION_DOWN")
                        // recording is this mode's drag flag: false on each press, true after an
                        // upward drag past 250 px.
                        _activity.recording = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        _activity.playbackVolume?.let {
                            val diff = it.toFloat() - event.y
                            if (diff > 250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is UP")
                                _activity.playbackVolume = event.y
                                _activity.recording = true
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state2))
                            }
                            if (diff < -250f) run {
                                KLog.e("zhyApp", "${event.y} ${it} MotionEvent. is DOWN")
                                _activity.playbackVolume = event.y
                                _activity.recording = false
                                _activity.volumeDialog?.show()
                                _activity.volumeDialog?.setMessage(_activity.getString(R.string.chat_record_state1))
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        _activity.playbackVolume = null
                        _activity.volumeDialog?.dismiss()
                        _activity.timer?.cancel()
                        // This branch passes mode code 3 to RecordStopRunnable, not the listener's
                        // own mode value.
                        if (loading.compareAndSet(false, true)) {
                            Thread(
                                    RecordStopRunnable(
                                            activity,
                                            _activity.recording,
                                            startTime.element,
                                            3
                                    )
                            ).start()
                            KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP")
                        }
                    }
                }
            }
        }

        // Returning false lets the view's own touch handling run as well; MOVE and UP for a
        // gesture reach this listener only if something consumes its ACTION_DOWN. The early exits
        // above return true instead.
        return false
    }

}
