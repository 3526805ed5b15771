/*
 * Runs one recorder task on the care chat activity, chosen by the action number given at
 * construction. Action 0 shows the cancel toast and action 1 shows the too-short toast. Action 2
 * stops the recorder, converts the PCM capture to an AAC file and then posts action 3 to the UI
 * thread. Any number other than 0, 1 or 2 runs the default branch, which calls uploadVoice and
 * shows the too-long toast. A failure during action 2 posts action 0, so the user sees the cancel
 * message.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;

import zhy.iot.R;

/**
 * Tasks of the care chat voice recorder; {@code actionId} selects which one runs.
 */
public final class CareChatRunnable implements Runnable {
    public final int actionId;
    public final DeviceCareChatActivity careChatActivity;

    public CareChatRunnable(DeviceCareChatActivity deviceCareChatActivity, int i) {
        this.actionId = i;
        this.careChatActivity = deviceCareChatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceCareChatActivity deviceCareChatActivity = this.careChatActivity;
        switch (this.actionId) {
            case 0:
                deviceCareChatActivity.showToastRes(R.string.chat_record_cancel);
                return;
            case 1:
                deviceCareChatActivity.showToastRes(R.string.chat_record_time_too_short);
                return;
            case 2:
                try {
                    VoiceRecorderHandle voiceRecorderHandle = deviceCareChatActivity.voiceRecorder;
                    // Conversion runs only when a recorder exists and stopRecording reports
                    // success; otherwise the task ends without any message.
                    if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                        AudioConverter.pcmToAac(deviceCareChatActivity.createPcmFile().getAbsolutePath(), deviceCareChatActivity.createAacFile().getAbsolutePath());
                        // Action 3 has no case of its own, so after a successful conversion the
                        // default branch uploads and shows the too-long toast.
                        deviceCareChatActivity.runOnUiThread(new CareChatRunnable(deviceCareChatActivity, 3));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from stopping or converting is logged and turned into the
                    // cancel toast on the UI thread.
                    deviceCareChatActivity.runOnUiThread(new CareChatRunnable(deviceCareChatActivity, 0));
                    return;
                }
            default:
                // The upload argument is always the text "30", built by String.valueOf.
                deviceCareChatActivity.uploadVoice(String.valueOf(30));
                deviceCareChatActivity.showToastRes(R.string.chat_record_time_too_long);
                return;
        }
    }
}
