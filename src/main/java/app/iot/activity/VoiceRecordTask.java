package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;

import zhy.iot.R;

/**
 * Types 0 and 1 show a toast, type 2 converts the recording, and any other type uploads it.
 */
public final class VoiceRecordTask implements Runnable {
    public final int type;
    public final DeviceCareServiceActivity activity;

    public VoiceRecordTask(DeviceCareServiceActivity deviceCareServiceActivity, int type) {
        this.type = type;
        this.activity = deviceCareServiceActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        DeviceCareServiceActivity deviceCareServiceActivity = this.activity;
        switch (type) {
            case 0:
                deviceCareServiceActivity.showToastRes(R.string.chat_record_cancel);
                return;
            case 1:
                deviceCareServiceActivity.showToastRes(R.string.chat_record_time_too_short);
                return;
            case 2:
                // The conversion runs only when a recording was running and is now stopped. Any
                // exception is printed and the cancel toast posted; the upload task is never posted.
                try {
                    VoiceRecorderHandle recordSession = deviceCareServiceActivity.audioRecorder;
                    if (recordSession != null && recordSession.stopRecording()) {
                        // The upload is posted only after the conversion returns, and it runs on
                        // the UI thread.
                        AudioConverter.pcmToAac(deviceCareServiceActivity.getPcmFile().getAbsolutePath(), deviceCareServiceActivity.getAacFile().getAbsolutePath());
                        // Recording hit the time limit: upload it on the UI thread
                        deviceCareServiceActivity.runOnUiThread(new VoiceRecordTask(deviceCareServiceActivity, 3));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceCareServiceActivity.runOnUiThread(new VoiceRecordTask(deviceCareServiceActivity, 0));
                }
                return;
            default:
                // The upload always reports the fixed duration "30", then shows the too-long
                // toast.
                deviceCareServiceActivity.uploadAudio(String.valueOf(30));
                deviceCareServiceActivity.showToastRes(R.string.chat_record_time_too_long);
                return;
        }
    }
}
