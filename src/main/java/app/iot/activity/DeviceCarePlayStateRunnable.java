/*
 * Runs one step of the care play screen's voice recording flow, chosen by mode. Modes 0 to 3 only
 * show a toast: cancel for 0 and 2, too short for 1 and 3. Modes 4 and 6 stop the recorder,
 * convert the PCM file to AAC and then post mode 5 or 7 to the UI thread. Mode 5 calls
 * uploadAudio, while mode 7 and any other unlisted mode call uploadServiceAudio; both pass the
 * value 30 as a string and show the too-long toast.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;
import zhy.iot.R;

public final class DeviceCarePlayStateRunnable implements Runnable {
    // Selects which message or recording step this runnable performs.
    public final int mode;
    public final DeviceCarePlayActivity activity;

    public DeviceCarePlayStateRunnable(DeviceCarePlayActivity deviceCarePlayActivity, int mode) {
        this.mode = mode;
        this.activity = deviceCarePlayActivity;
    }

    @Override
    public final void run() {
        DeviceCarePlayActivity deviceCarePlayActivity = this.activity;
        switch (this.mode) {
            case 0:
                deviceCarePlayActivity.showToastRes(R.string.chat_record_cancel);
                return;
            case 1:
                deviceCarePlayActivity.showToastRes(R.string.chat_record_time_too_short);
                return;
            case 2:
                deviceCarePlayActivity.showToastRes(R.string.chat_record_cancel);
                return;
            case 3:
                deviceCarePlayActivity.showToastRes(R.string.chat_record_time_too_short);
                return;
            case 4:
                // Stopping and converting come before any UI work, and the follow-up goes through
                // runOnUiThread, so this mode can run on a worker thread.
                try {
                    VoiceRecorderHandle voiceRecorderHandle = deviceCarePlayActivity.audioRecorder;
                    if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                        AudioConverter.pcmToAac(deviceCarePlayActivity.getPcmFile().getAbsolutePath(), deviceCarePlayActivity.getAacFile().getAbsolutePath());
                        deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 5));
                        return;
                    }
                    // With no recorder, or a false result from stopRecording, neither the upload
                    // nor any toast happens.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 0));
                    return;
                }
            case 5:
                // Mode 4 posts this step after the AAC file is written. The duration passed is the
                // fixed 30, not a measured time.
                deviceCarePlayActivity.uploadAudio(String.valueOf(30));
                deviceCarePlayActivity.showToastRes(R.string.chat_record_time_too_long);
                return;
            case 6:
                try {
                    VoiceRecorderHandle voiceRecorderHandle2 = deviceCarePlayActivity.audioRecorder;
                    if (voiceRecorderHandle2 != null && voiceRecorderHandle2.stopRecording()) {
                        AudioConverter.pcmToAac(deviceCarePlayActivity.getPcmFile().getAbsolutePath(), deviceCarePlayActivity.getAacFile().getAbsolutePath());
                        deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 7));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 0));
                    return;
                }
            default:
                // This mirrors mode 5 but calls uploadServiceAudio; mode 6 posts it as mode 7.
                deviceCarePlayActivity.uploadServiceAudio(String.valueOf(30));
                deviceCarePlayActivity.showToastRes(R.string.chat_record_time_too_long);
                return;
        }
    }
}
