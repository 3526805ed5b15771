/*
 * Counts down a recording window of about 30 seconds. Its ticks warn near the end, and finishing
 * hides the loading view and starts a DeviceCarePlayStateRunnable thread, guarded by the
 * activity's isUploading flag.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import com.socks.library.KLog;

import audio.VoiceRecorderHandle;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class RecorderServiceTimer extends CountDownTimer {
    public final DeviceCarePlayActivity activity;

    public RecorderServiceTimer(DeviceCarePlayActivity deviceCarePlayActivity) {
        // The timer runs 30100 ms with 5100 ms ticks. Counting down from 30100, the tick at about
        // 4600 ms left is the one that falls in the 3001 to 5999 warning range.
        super(30100L, 5100L);
        this.activity = deviceCarePlayActivity;
    }

    @Override
    public final void onFinish() {
        KLog.e("iotApp", "recorderServiceTimer is finish");
        this.activity.showLoading(false, null, null);
        // Only a call that flips the flag from false to true starts the thread. If the flag is
        // already true, nothing starts.
        if (this.activity.isUploading.compareAndSet(false, true)) {
            Thread thread = new Thread(new DeviceCarePlayStateRunnable(this.activity, 6));
            thread.start();
        }
    }

    @Override
    public final void onTick(long j) {
        KLog.e("iotApp", androidx.compose.foundation.TextJoiner.numberAfter(j, "recorderServiceTimer tick "));
        DeviceCarePlayActivity deviceCarePlayActivity = this.activity;
        VoiceRecorderHandle audioRecorder = deviceCarePlayActivity.audioRecorder;
        // Warn only on the tick that lands in the last few seconds of the recording window
        if (audioRecorder != null && audioRecorder.recorder.isRecording() && 3001L <= j && j < 6000L) {
            deviceCarePlayActivity.showToastRes(R.string.chat_record_time_30);
        }
    }
}
