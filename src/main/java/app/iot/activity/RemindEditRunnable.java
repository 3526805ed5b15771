/*
 * Runs one step of the recording flow, chosen by a code. Codes 0 and 1 show toasts, code 2 stops
 * the recorder and converts the PCM file to AAC, and any other code calls uploadRecord with 30 and
 * shows the too-long toast.
 */
package app.iot.activity;

import audio.AudioConverter;
import audio.VoiceRecorderHandle;
import zhy.iot.R;

public final class RemindEditRunnable implements Runnable {
    public final int type;
    public final DeviceCareRemindEditActivity activity;

    public RemindEditRunnable(DeviceCareRemindEditActivity deviceCareRemindEditActivity, int i) {
        this.type = i;
        this.activity = deviceCareRemindEditActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            this.activity.showToastRes(R.string.chat_record_cancel);
        } else if (i == 1) {
            this.activity.showToastRes(R.string.chat_record_time_too_short);
        } else if (i != 2) {
            // Code 3 is posted by the code 2 branch after a successful stop and conversion, so
            // that outcome ends here.
            this.activity.uploadRecord(String.valueOf(30));
            this.activity.showToastRes(R.string.chat_record_time_too_long);
        } else {
            // Code 2 does the stop and the conversion on whichever thread runs it, and reports
            // back through runOnUiThread. A null recorder or a false stopRecording result leads to
            // nothing further, and any exception posts code 0.
            try {
                VoiceRecorderHandle voiceRecorderHandle = this.activity.audioRecorder;
                if (voiceRecorderHandle != null && voiceRecorderHandle.stopRecording()) {
                    AudioConverter.pcmToAac(this.activity.getPcmFile().getAbsolutePath(), this.activity.getAacFile().getAbsolutePath());
                    this.activity.runOnUiThread(new RemindEditRunnable(this.activity, 3));
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.runOnUiThread(new RemindEditRunnable(this.activity, 0));
            }
        }
    }
}
