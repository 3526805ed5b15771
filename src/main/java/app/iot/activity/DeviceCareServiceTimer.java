/*
 * Times a voice recording on the care-service screen for about 30 seconds, with a tick about every
 * 5.1 seconds. One tick near the end shows a time-limit toast while the recorder is still running.
 * When the timer finishes, it hides the loading view and starts a background VoiceRecordTask,
 * guarded by the activity's shared loading flag.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import com.socks.library.KLog;

import audio.VoiceRecorderHandle;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class DeviceCareServiceTimer extends CountDownTimer {
    public final DeviceCareServiceActivity activity;

    public DeviceCareServiceTimer(DeviceCareServiceActivity deviceCareServiceActivity) {
        // Total 30100 ms with ticks every 5100 ms. Ticks land near 30100, 25000, 19900, 14800,
        // 9700 and 4600 ms remaining.
        super(30100L, 5100L);
        this.activity = deviceCareServiceActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        KLog.e("", "recorderTimer is finish");
        DeviceCareServiceActivity deviceCareServiceActivity = this.activity;
        deviceCareServiceActivity.showLoading(false, null, null);
        // only one finishing task may run at a time
        if (!deviceCareServiceActivity.loading.compareAndSet(false, true)) {
            return;
        }
        // The task runs off the main thread with mode 2 of VoiceRecordTask.
        new Thread(new VoiceRecordTask(deviceCareServiceActivity, 2)).start();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        KLog.e("", androidx.compose.foundation.TextJoiner.numberAfter(millisUntilFinished, "recorderTimer tick "));
        DeviceCareServiceActivity deviceCareServiceActivity = this.activity;
        VoiceRecorderHandle voiceRecorderHandle = deviceCareServiceActivity.audioRecorder;
        // The window of 3001 to 5999 ms is narrower than the 5100 ms tick spacing, so it catches
        // at most one tick, the one near 4600 ms. The toast appears only if the recorder exists
        // and is recording at that moment.
        if (voiceRecorderHandle != null && voiceRecorderHandle.recorder.isRecording() && 3001L <= millisUntilFinished && millisUntilFinished < 6000L) {
            deviceCareServiceActivity.showToastRes(R.string.chat_record_time_30);
        }
    }
}
