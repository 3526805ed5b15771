/*
 * Stops a voice recording and reports the result for one of four screens, chosen by mode: 0 alert
 * handling, 1 chat, 2 remind editing, and any other value the service screen. Each branch casts
 * the activity and stops its recorder. If stopping succeeds and the recording was cancelled, it
 * posts a cancel notice. Otherwise it measures the elapsed time from startTime, converts PCM to
 * AAC, and posts either a too-short notice or a BackgroundResultRunnable carrying the
 * milliseconds. Results reach the UI only through runOnUiThread, and exceptions end the run.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;
import zhy.iot.base.BaseBindingActivity;

public final class RecordStopRunnable implements Runnable {
    /**
     * The activity must be of the type matching mode; a mismatch throws ClassCastException at the
     * cast, which sits outside the try.
     */
    public final int mode;

    /**
     * Must be on the System.currentTimeMillis clock, since the elapsed time is its difference from
     * now.
     */
    public final long startTime;
    /**
     * When true, a stopped recording gets no conversion or length check, only the cancel notice.
     */
    public final boolean cancelled;
    public final BaseBindingActivity activity;

    public RecordStopRunnable(BaseBindingActivity baseBindingActivity, boolean z, long j, int i) {
        this.mode = i;
        this.activity = baseBindingActivity;
        this.cancelled = z;
        this.startTime = j;
    }

    @Override
    public final void run() {
        int i = this.mode;
        long j = this.startTime;
        boolean z = this.cancelled;
        BaseBindingActivity baseBindingActivity = this.activity;
        switch (i) {
            case 0:
                DeviceCareAlertHandleActivity deviceCareAlertHandleActivity = (DeviceCareAlertHandleActivity) baseBindingActivity;
                try {
                    VoiceRecorderHandle voiceRecorderHandle = deviceCareAlertHandleActivity.recorder;
                    // Nothing happens if there is no recorder or stopRecording returns false.
                    if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                        if (z) {
                            // Mode 0 of DeviceCareAlertRunnable shows the cancel toast.
                            deviceCareAlertHandleActivity.runOnUiThread(new DeviceCareAlertRunnable(deviceCareAlertHandleActivity, 0));
                            return;
                        }
                        // Measured after the recorder has stopped, so the stop itself counts
                        // toward the length.
                        long currentTimeMillis = System.currentTimeMillis() - j;
                        // Conversion runs before the length check, so even a too-short recording
                        // is converted.
                        AudioConverter.pcmToAac(deviceCareAlertHandleActivity.getPcmFile().getAbsolutePath(), deviceCareAlertHandleActivity.getAacFile().getAbsolutePath());
                        // Integer division truncates: 999 ms gives 0 and is rejected, 1500 ms
                        // gives 1 and is accepted.
                        int i2 = (int) (currentTimeMillis / 1000);
                        // recordings shorter than one second are rejected
                        if (i2 < 1) {
                            deviceCareAlertHandleActivity.runOnUiThread(new DeviceCareAlertRunnable(deviceCareAlertHandleActivity, 1));
                            return;
                        } else {
                            // Hands over the full milliseconds, not the whole seconds, with code
                            // 4; the other branches use 5, 6 and 7.
                            deviceCareAlertHandleActivity.runOnUiThread(new androidx.media3.exoplayer.audio.BackgroundResultRunnable(deviceCareAlertHandleActivity, currentTimeMillis, 4));
                            return;
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                // Same steps as mode 0, but with voiceRecorder, createPcmFile and createAacFile,
                // and CareChatRunnable for notices.
                DeviceCareChatActivity deviceCareChatActivity = (DeviceCareChatActivity) baseBindingActivity;
                try {
                    VoiceRecorderHandle voiceRecorderHandle2 = deviceCareChatActivity.voiceRecorder;
                    if (voiceRecorderHandle2 != null && voiceRecorderHandle2.stopRecording()) {
                        if (z) {
                            deviceCareChatActivity.runOnUiThread(new CareChatRunnable(deviceCareChatActivity, 0));
                            return;
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - j;
                        AudioConverter.pcmToAac(deviceCareChatActivity.createPcmFile().getAbsolutePath(), deviceCareChatActivity.createAacFile().getAbsolutePath());
                        int i3 = (int) (currentTimeMillis2 / 1000);
                        if (i3 < 1) {
                            deviceCareChatActivity.runOnUiThread(new CareChatRunnable(deviceCareChatActivity, 1));
                            return;
                        } else {
                            deviceCareChatActivity.runOnUiThread(new androidx.media3.exoplayer.audio.BackgroundResultRunnable(deviceCareChatActivity, currentTimeMillis2, 5));
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Same flow for the remind editor, using audioRecorder and RemindEditRunnable for
                // notices.
                DeviceCareRemindEditActivity deviceCareRemindEditActivity = (DeviceCareRemindEditActivity) baseBindingActivity;
                try {
                    VoiceRecorderHandle voiceRecorderHandle3 = deviceCareRemindEditActivity.audioRecorder;
                    if (voiceRecorderHandle3 != null && voiceRecorderHandle3.stopRecording()) {
                        if (z) {
                            deviceCareRemindEditActivity.runOnUiThread(new RemindEditRunnable(deviceCareRemindEditActivity, 0));
                            return;
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - j;
                        AudioConverter.pcmToAac(deviceCareRemindEditActivity.getPcmFile().getAbsolutePath(), deviceCareRemindEditActivity.getAacFile().getAbsolutePath());
                        int i4 = (int) (currentTimeMillis3 / 1000);
                        if (i4 < 1) {
                            deviceCareRemindEditActivity.runOnUiThread(new RemindEditRunnable(deviceCareRemindEditActivity, 1));
                            return;
                        } else {
                            // Code 6 marks the remind editor's result.
                            deviceCareRemindEditActivity.runOnUiThread(new androidx.media3.exoplayer.audio.BackgroundResultRunnable(deviceCareRemindEditActivity, currentTimeMillis3, 6));
                            return;
                        }
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                // Any other mode treats the activity as DeviceCareServiceActivity, with
                // VoiceRecordTask for notices.
                DeviceCareServiceActivity deviceCareServiceActivity = (DeviceCareServiceActivity) baseBindingActivity;
                try {
                    VoiceRecorderHandle voiceRecorderHandle4 = deviceCareServiceActivity.audioRecorder;
                    if (voiceRecorderHandle4 != null && voiceRecorderHandle4.stopRecording()) {
                        if (z) {
                            deviceCareServiceActivity.runOnUiThread(new VoiceRecordTask(deviceCareServiceActivity, 0));
                            return;
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - j;
                        AudioConverter.pcmToAac(deviceCareServiceActivity.getPcmFile().getAbsolutePath(), deviceCareServiceActivity.getAacFile().getAbsolutePath());
                        int i5 = (int) (currentTimeMillis4 / 1000);
                        if (i5 < 1) {
                            deviceCareServiceActivity.runOnUiThread(new VoiceRecordTask(deviceCareServiceActivity, 1));
                            return;
                        } else {
                            // Code 7 marks the service screen's result.
                            deviceCareServiceActivity.runOnUiThread(new androidx.media3.exoplayer.audio.BackgroundResultRunnable(deviceCareServiceActivity, currentTimeMillis4, 7));
                            return;
                        }
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
