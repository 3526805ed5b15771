/*
 * Times a voice recording for DeviceCarePlayActivity with a 30.1-second countdown that ticks every
 * 5.1 seconds. Each tick is logged, and a toast warns near the end while the recorder is
 * recording. When time runs out, it hides the loading view and starts an upload runnable on a new
 * thread, guarded by the activity's isUploading flag.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import com.socks.library.KLog;

import audio.VoiceRecorderHandle;
import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class RecorderTimer extends CountDownTimer {
    public final DeviceCarePlayActivity activity;

    public RecorderTimer(DeviceCarePlayActivity activity) {
        super(30100L, 5100L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        KLog.e("zhyApp", "recorderTimer is finish");
        DeviceCarePlayActivity deviceCarePlayActivity = this.activity;
        deviceCarePlayActivity.showLoading(false, null, null);
        // compareAndSet flips isUploading from false to true atomically, so if an upload is
        // already flagged no second thread starts.
        if (deviceCarePlayActivity.isUploading.compareAndSet(false, true)) {
            new Thread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 4)).start();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        KLog.e("zhyApp", androidx.compose.foundation.TextJoiner.numberAfter(millisUntilFinished, "recorderTimer tick "));
        DeviceCarePlayActivity deviceCarePlayActivity = this.activity;
        VoiceRecorderHandle voiceRecorderHandle = deviceCarePlayActivity.audioRecorder;
        // Warn shortly before the recording reaches its time limit
        if (voiceRecorderHandle != null && voiceRecorderHandle.recorder.isRecording() && 3001 <= millisUntilFinished && millisUntilFinished < 6000) {
            deviceCarePlayActivity.showToastRes(R.string.chat_record_time_30);
        }
    }
}
