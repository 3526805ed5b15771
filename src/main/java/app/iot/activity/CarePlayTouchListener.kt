/*
 * Drives press-and-hold voice recording on the care play screen. ACTION_DOWN first runs the
 * double-press, alert and RECORD_AUDIO checks, then stops playback, restarts a timer, starts
 * recording to the activity's PCM file and stores the press time and y position. ACTION_MOVE flips
 * the activity's isRecording flag when the finger slides more than 250 pixels up or down.
 * ACTION_UP or ACTION_CANCEL hands that flag and the start time to a DeviceCarePlayRecordRunnable
 * on a new thread. Mode 0 uses bloodTimer and warns when playback is paused, while every other
 * mode uses sosTimer, needs the admin role and passes 0 instead of 1.
 */
package app.iot.activity

import android.Manifest
import android.view.MotionEvent
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCarePlayBinding

/**
 * startTime is a mutable holder. ACTION_DOWN writes the press time into it and ACTION_UP reads it,
 * so both events of one press see the same value.
 */
class CarePlayTouchListener(
    val activity: DeviceCarePlayActivity,
    val startTime: Ref.LongRef,
    val mode: Int
) : View.OnTouchListener {
    /**
     * All state between events lives on the activity. lastValue marks an active press and holds
     * the slide baseline, isRecording holds the slide state, and isUploading guards the upload.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        with(activity) {
            when (mode) {
                0 -> when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // When isDoubleClickById reports true for 1000 ms and this key, the
                        // recorder is stopped and nothing else in this press runs. Both modes pass
                        // the same key.
                        if (DoubleClickChecker.isDoubleClickById(1000L, "DeviceCarePlayActivity")) {
                            audioRecorder?.stopRecording()
                        } else {
                            // When the alert role is set and alert_button is "01" or "03", the
                            // press opens the care alert and no recording starts.
                            if (deviceBean?.dev_role?.alert == 1 && "01" == deviceBean?.alert_button) {
                                openCareAlert()
                            } else if (deviceBean?.dev_role?.alert == 1 && "03" == deviceBean?.alert_button) {
                                openCareAlert()
                            } else {
                                // Without RECORD_AUDIO the permission screen is launched, this
                                // press records nothing and isUploading is left as it was.
                                if (PermissionChecker.checkSelfPermission(
                                        this@with,
                                        Manifest.permission.RECORD_AUDIO
                                    ) !=
                                    PermissionChecker.PERMISSION_GRANTED
                                ) {
                                    PermissionActivity.launch(
                                        this@with,
                                        Manifest.permission.RECORD_AUDIO
                                    )
                                } else {
                                    // The tip dialog does not stop the press. Recording still
                                    // starts right after the dialog is shown.
                                    if (isPlaybackPaused) {
                                        MaterialAlertDialogBuilder(this@with)
                                            .setTitle(R.string.tip)
                                            .setMessage(getString(R.string.chat_dnd_tip))
                                            .setPositiveButton(
                                                R.string.is_ok,
                                                NoOpDialogClickListener(6)
                                            )
                                            .create()
                                            .show()
                                    }
                                    // Any playback in progress is stopped before recording begins.
                                    player?.let {
                                        if (it.isPlaying) {
                                            it.stop()
                                        }
                                    }
                                    // bloodTimer is cancelled and then started on each recording
                                    // press, and release cancels it again.
                                    bloodTimer?.cancel()
                                    bloodTimer?.start()
                                    // Resetting isUploading here is what lets the next ACTION_UP
                                    // or ACTION_CANCEL start one upload for this press.
                                    isUploading.set(false)
                                    audioRecorder?.let { it1 ->
                                        getPcmFile().absolutePath.let { of ->
                                            it1.startRecording(of)
                                        }
                                    }
                                    // The press time stored here is read on release as the
                                    // runnable's start time.
                                    startTime.element = System.currentTimeMillis()
                                    // The finger's y becomes the slide baseline. A non-null
                                    // lastValue is also what makes ACTION_MOVE act.
                                    lastValue = event.y
                                    volumeDialog?.show()
                                    volumeDialog?.setMessage(
                                        getString(R.string.chat_record_state1))
                                    // Every press begins with isRecording false, and only a slide
                                    // up sets it to true.
                                    isRecording = false
                                    KLog.e("zhyApp", "MotionEvent.ACTION_DOWN")
                                    (binding as ActivityDeviceCarePlayBinding).contentLayout
                                        .requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Clearing lastValue makes any later ACTION_MOVE in this gesture do
                        // nothing.
                        lastValue = null
                        volumeDialog?.dismiss()
                        bloodTimer?.cancel()
                        // compareAndSet flips isUploading from false to true, so a second UP or
                        // CANCEL for the same press finds true and starts nothing.
                        if (isUploading.compareAndSet(false, true)) {
                            // The runnable receives isRecording as it stands at release, the
                            // stored start time and 1 for this mode. The upload work runs off the
                            // UI thread.
                            Thread(
                                DeviceCarePlayRecordRunnable(
                                    this@with,
                                    isRecording,
                                    startTime.element,
                                    1
                                )
                            )
                                .start()
                            KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP")
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Inside apply, this is the baseline y from ACTION_DOWN or from the last
                        // slide. For example, a baseline of 900 and a y of 600 give an offset of
                        // 300, which is over 250, so isRecording becomes true and 600 becomes the
                        // new baseline. A later y of 880 gives -280, which sets it back to false.
                        lastValue?.apply {
                            val newValue = event.y
                            val offset = toFloat() - newValue
                            if (offset > 250) { //上滑
                                KLog.e(
                                    "zhyApp",
                                    "$newValue $this MotionEvent. is UP"
                                )
                                // Moving the baseline means each further 250-pixel slide is
                                // measured from here, not from the press point.
                                lastValue = newValue
                                isRecording = true
                                volumeDialog?.show()
                                volumeDialog?.setMessage(getString(R.string.chat_record_state2))
                            }
                            if (offset < -250) { //下滑
                                KLog.e(
                                    "zhyApp",
                                    "$newValue $this MotionEvent. is DOWN"
                                )
                                lastValue = newValue
                                isRecording = false
                                volumeDialog?.show()
                                volumeDialog?.setMessage(getString(R.string.chat_record_state1))
                                return true
                            }
                        }
                    }
                }
                else -> when (event.action) {
                    // The gesture is the same as in mode 0, except that recording needs the admin
                    // role, sosTimer takes the place of bloodTimer and there is no paused-playback
                    // tip.
                    MotionEvent.ACTION_DOWN -> {
                        if (DoubleClickChecker.isDoubleClickById(1000L, "DeviceCarePlayActivity")) {
                            audioRecorder?.stopRecording()
                        } else {
                            if (deviceBean?.dev_role?.alert == 1 && "01" == deviceBean?.alert_button) {
                                openCareAlert()
                            } else if (deviceBean?.dev_role?.alert == 1 && "03" == deviceBean?.alert_button) {
                                openCareAlert()
                            } else {
                                if (PermissionChecker.checkSelfPermission(
                                        this@with,
                                        Manifest.permission.RECORD_AUDIO
                                    ) !=
                                    PermissionChecker.PERMISSION_GRANTED
                                ) {
                                    PermissionActivity.launch(
                                        this@with,
                                        Manifest.permission.RECORD_AUDIO
                                    )
                                } else {
                                    // Without the admin role the press shows care_no_permission
                                    // and records nothing, and isUploading is not reset.
                                    if (deviceBean?.dev_role?.admin == 1) {
                                        player?.let {
                                            if (it.isPlaying) {
                                                it.stop()
                                            }
                                        }
                                        // sosTimer is cancelled and then started on each recording
                                        // press, and release cancels it again.
                                        sosTimer?.cancel()
                                        sosTimer?.start()
                                        isUploading.set(false)
                                        audioRecorder?.let { it1 ->
                                            getPcmFile().absolutePath.let { of ->
                                                it1.startRecording(of)
                                            }
                                        }
                                        startTime.element = System.currentTimeMillis()
                                        lastValue = event.y
                                        volumeDialog?.show()
                                        volumeDialog?.setMessage(
                                            getString(R.string.chat_record_state1))
                                        isRecording = false
                                        KLog.e("zhyApp", "MotionEvent.ACTION_DOWN")
                                        (binding as ActivityDeviceCarePlayBinding).contentLayout
                                            .requestDisallowInterceptTouchEvent(true)
                                    } else showToastRes(R.string.care_no_permission)
                                }
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        lastValue = null
                        volumeDialog?.dismiss()
                        sosTimer?.cancel()
                        // The guard is the same as in mode 0. This runnable gets 0 as its last
                        // argument.
                        if (isUploading.compareAndSet(false, true)) {
                            Thread(
                                DeviceCarePlayRecordRunnable(
                                    this@with,
                                    isRecording,
                                    startTime.element,
                                    0
                                )
                            )
                                .start()
                            KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP")
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        lastValue?.apply {
                            val newValue = event.y
                            val offset = toFloat() - newValue
                            // The 250-pixel thresholds match mode 0 and are measured from the
                            // moving baseline.
                            if (offset > 250) { //上滑
                                KLog.e(
                                    "zhyApp",
                                    "$newValue $this MotionEvent. is UP"
                                )
                                lastValue = newValue
                                isRecording = true
                                volumeDialog?.show()
                                volumeDialog?.setMessage(getString(R.string.chat_record_state2))
                            }
                            if (offset < -250) { //下滑
                                KLog.e(
                                    "zhyApp",
                                    "$newValue $this MotionEvent. is DOWN"
                                )
                                lastValue = newValue
                                isRecording = false
                                volumeDialog?.show()
                                volumeDialog?.setMessage(getString(R.string.chat_record_state1))
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Returning true consumes every event, so this view keeps receiving MOVE, UP and CANCEL
        // for the gesture even when ACTION_DOWN took no recording branch.
        return true
    }

}
