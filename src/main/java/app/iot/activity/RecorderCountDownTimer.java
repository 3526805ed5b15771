/*
 * Bounds a voice recording in DeviceCareAlertHandleActivity. While running it logs each tick and
 * shows a time warning near the end, and when it finishes it hides the loading view and starts
 * DeviceCareAlertRunnable with code 2 on a new thread.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import com.socks.library.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

import audio.VoiceRecorderHandle;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class RecorderCountDownTimer extends CountDownTimer {
    public final DeviceCareAlertHandleActivity activity;

    public RecorderCountDownTimer(DeviceCareAlertHandleActivity deviceCareAlertHandleActivity) {
        // The timer runs 10100 ms in total with a tick every 3100 ms. Of the nominal tick values
        // of 10100, 7000 and 3900 ms remaining, only 3900 falls inside the range checked in
        // onTick.
        super(10100L, 3100L);
        this.activity = deviceCareAlertHandleActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        AtomicBoolean atomicBoolean;
        KLog.e("", "recorderTimer is finish");
        this.activity.showLoading(false, null, null);
        atomicBoolean = this.activity.loading;
        // compareAndSet starts the worker only when the activity's loading flag is false and sets
        // it to true in the same step, so a finish while the flag is already true starts nothing.
        if (atomicBoolean.compareAndSet(false, true)) {
            new Thread(new DeviceCareAlertRunnable(this.activity, 2)).start();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(final long j) {
        VoiceRecorderHandle voiceRecorderHandle;
        KLog.e("", androidx.compose.foundation.TextJoiner.numberAfter(j, "recorderTimer tick "));
        voiceRecorderHandle = this.activity.recorder;
        // warn while recording, on the tick that falls between 3 and 6 seconds before the end
        if (voiceRecorderHandle != null && voiceRecorderHandle.recorder.isRecording() && 3001L <= j && j < 6000L) {
            this.activity.showToastRes(R.string.chat_record_time_10);
        }
    }
}
