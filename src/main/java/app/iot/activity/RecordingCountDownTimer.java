/*
 * Timer for a voice recording on the care chat screen. Ticks warn the user when the recording
 * nears its limit. When the timer finishes, it hides loading and starts one background worker,
 * guarded by the activity's loading flag.
 */
package app.iot.activity;

import android.os.CountDownTimer;

import audio.VoiceRecorderHandle;

import com.socks.library.KLog;

import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public final class RecordingCountDownTimer extends CountDownTimer {

    public final DeviceCareChatActivity activity;

    public RecordingCountDownTimer(DeviceCareChatActivity deviceCareChatActivity) {
        // The timer runs 30.1 s in ticks about 5.1 s apart. Remaining times run near 30100, 25000,
        // 19900, 14800, 9700 and 4600 ms.
        super(30100L, 5100L);
        this.activity = deviceCareChatActivity;
    }

    @Override
    public final void onFinish() {
        KLog.e("IotApp", "recorderTimer is finish");
        DeviceCareChatActivity activity = this.activity;
        activity.showLoading(false, null, null);
        // compareAndSet lets only one caller switch loading from false to true, so a second finish
        // while loading is set starts no extra thread.
        if (!activity.loading.compareAndSet(false, true)) {
            return;
        }
        new Thread(new CareChatRunnable(activity, 2)).start();
    }

    @Override
    public final void onTick(long j) {
        KLog.e("IotApp", androidx.compose.foundation.TextJoiner.numberAfter(j, "recorderTimer tick "));
        DeviceCareChatActivity activity = this.activity;
        VoiceRecorderHandle voiceRecorderHandle = activity.voiceRecorder;
        // Only a tick between 3001 and 5999 ms left, near 4600 in the sequence above, shows the
        // warning, and only while the recorder is active.
        if (voiceRecorderHandle != null && voiceRecorderHandle.recorder.isRecording() && 3001 <= j && j < 6000) {
            activity.showToastRes(R.string.chat_record_time_30);
        }
    }
}
