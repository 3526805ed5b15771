/*
 * Counts down about 30 seconds of voice recording on the care-reminder edit screen. Near the end
 * it warns the user, and when time runs out it starts RemindEditRunnable with code 2 on a new
 * thread.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import com.socks.library.KLog;

import audio.VoiceRecorderHandle;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class RecordCountdownTimer extends CountDownTimer {
    public final DeviceCareRemindEditActivity activity;

    public RecordCountdownTimer(DeviceCareRemindEditActivity activity) {
        // The timer runs 30100 ms and ticks every 5100 ms. Roughly, the sixth tick falls near 4600
        // ms remaining, which is the only tick expected inside the window that onTick checks.
        super(30100L, 5100L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        KLog.e("zhyApp", "recorderTimer is finish");
        activity.showLoading(false, null, null);
        // compareAndSet lets only the first caller that finds uploading false start the thread. If
        // another path already set the flag, the timer ends after hiding the loading view.
        if (!activity.uploading.compareAndSet(false, true)) {
            return;
        }
        new Thread(new RemindEditRunnable(activity, 2)).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        KLog.e("zhyApp", androidx.compose.foundation.TextJoiner.numberAfter(millisUntilFinished, "recorderTimer tick "));

        VoiceRecorderHandle recorder = activity.audioRecorder;
        boolean isRecording = recorder != null && recorder.recorder.isRecording();
        // The warning shows only while the recorder exists and is recording, and only when between
        // 3001 and 5999 ms remain.
        if (isRecording && 3001L <= millisUntilFinished && millisUntilFinished < 6000L) {
            activity.showToastRes(R.string.chat_record_time_30);
        }
    }
}
