/*
 * Ends a voice recording on the care play screen and hands the outcome to the UI thread through
 * runOnUiThread, so it can run off the main thread. It first stops the activity's recorder. If the
 * stop succeeds and the recording flag is set, it posts a cancel toast. Otherwise it converts the
 * PCM file to AAC and then either posts a too-short toast or passes the elapsed time on. The two
 * modes run the same steps and differ only in which follow-up modes they post: state 2 and 3 with
 * time 1 for mode 0, and state 0 and 1 with time 0 otherwise.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;

public final class DeviceCarePlayRecordRunnable implements Runnable {
    // Selects which recording variant's messages and follow-up runnables are used.
    public final int mode;
    public final DeviceCarePlayActivity activity;
    public final boolean recording;
    /**
     * This is the wall-clock time in milliseconds when recording began; the elapsed time is
     * measured against it when run executes.
     */
    public final long startMillis;

    public DeviceCarePlayRecordRunnable(DeviceCarePlayActivity deviceCarePlayActivity, boolean recording, long startMillis, int mode) {
        this.mode = mode;
        this.activity = deviceCarePlayActivity;
        this.recording = recording;
        this.startMillis = startMillis;
    }

    @Override
    public final void run() {
        long startMillis = this.startMillis;
        boolean recording = this.recording;
        DeviceCarePlayActivity deviceCarePlayActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    VoiceRecorderHandle voiceRecorderHandle = deviceCarePlayActivity.audioRecorder;
                    // When there is no recorder, or stopRecording returns false, nothing is posted
                    // and run simply ends.
                    if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                        // A true recording flag leads straight to the cancel toast, without
                        // converting the PCM file.
                        if (recording) {
                            deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 2));
                            return;
                        }
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        AudioConverter.pcmToAac(deviceCarePlayActivity.getPcmFile().getAbsolutePath(), deviceCarePlayActivity.getAacFile().getAbsolutePath());
                        // Integer division truncates: 1999 ms gives 1 second and passes, while 999
                        // ms gives 0 and counts as too short. The AAC file has already been
                        // written in either case.
                        int seconds = (int) (elapsedMillis / 1000);
                        if (seconds < 1) {
                            deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 3));
                            return;
                        }
                        deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayTimeRunnable(deviceCarePlayActivity, elapsedMillis, 1));
                    }
                } catch (Exception e) {
                }
                return;
            default:
                try {
                    VoiceRecorderHandle voiceRecorderHandle2 = deviceCarePlayActivity.audioRecorder;
                    if (voiceRecorderHandle2 != null && voiceRecorderHandle2.stopRecording()) {
                        if (recording) {
                            deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 0));
                            return;
                        }
                        long elapsedMillis2 = System.currentTimeMillis() - startMillis;
                        AudioConverter.pcmToAac(deviceCarePlayActivity.getPcmFile().getAbsolutePath(), deviceCarePlayActivity.getAacFile().getAbsolutePath());
                        int seconds2 = (int) (elapsedMillis2 / 1000);
                        if (seconds2 < 1) {
                            deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayStateRunnable(deviceCarePlayActivity, 1));
                            return;
                        }
                        deviceCarePlayActivity.runOnUiThread(new DeviceCarePlayTimeRunnable(deviceCarePlayActivity, elapsedMillis2, 0));
                    }
                } catch (Exception e2) {
                }
                return;
        }
    }
}
