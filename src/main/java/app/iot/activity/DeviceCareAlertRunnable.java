/*
 * Runs one of several steps for DeviceCareAlertHandleActivity, chosen by the mode given at
 * construction. Modes 0 and 1 show the cancel and too-short toasts. Mode 2 stops the recorder,
 * converts the PCM file to AAC and then posts mode 3 through runOnUiThread, or posts mode 0 if
 * anything throws. Mode 3, and any other unlisted value, uploads the audio and shows the too-long
 * toast, so the chain 2 → 3 is what finishes a maximum-length recording.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;
import zhy.iot.R;

public final class DeviceCareAlertRunnable implements Runnable {
    /**
     * Fixed at construction, so each instance always takes the same branch in run.
     */
    public final int mode;
    public final DeviceCareAlertHandleActivity activity;

    public DeviceCareAlertRunnable(DeviceCareAlertHandleActivity deviceCareAlertHandleActivity, int i) {
        this.mode = i;
        this.activity = deviceCareAlertHandleActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DeviceCareAlertHandleActivity deviceCareAlertHandleActivity = this.activity;
        switch (i) {
            case 0:
                deviceCareAlertHandleActivity.showToastRes(R.string.chat_record_cancel);
                return;
            case 1:
                deviceCareAlertHandleActivity.showToastRes(R.string.chat_record_time_too_short);
                return;
            case 2:
                // recording reached its maximum length: stop, convert and hand over on the UI thread
                try {
                    VoiceRecorderHandle voiceRecorderHandle = deviceCareAlertHandleActivity.recorder;
                    // With no recorder, or when stopRecording returns false, the run ends without
                    // converting or posting anything.
                    if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                        AudioConverter.pcmToAac(deviceCareAlertHandleActivity.getPcmFile().getAbsolutePath(), deviceCareAlertHandleActivity.getAacFile().getAbsolutePath());
                        // Mode 3 has no case of its own and lands in the default branch, which
                        // uploads and warns.
                        deviceCareAlertHandleActivity.runOnUiThread(new DeviceCareAlertRunnable(deviceCareAlertHandleActivity, 3));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while stopping or converting is shown to the user as a cancelled
                    // recording.
                    deviceCareAlertHandleActivity.runOnUiThread(new DeviceCareAlertRunnable(deviceCareAlertHandleActivity, 0));
                    return;
                }
            default:
                // Passes the fixed number 10 as the text "10" to uploadAudio.
                deviceCareAlertHandleActivity.uploadAudio(String.valueOf(10));
                deviceCareAlertHandleActivity.showToastRes(R.string.chat_record_time_too_long);
                return;
        }
    }
}
