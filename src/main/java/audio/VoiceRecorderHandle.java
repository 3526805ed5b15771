package audio;

/**
 * A screen's voice recorder: startRecording writes PCM (see RecordSession) to a file until
 * stopRecording, which returns once the file is complete so that it can be converted at once.
 */
public final class VoiceRecorderHandle {
    public final RecordSession recorder = new RecordSession();

    public boolean startRecording(String pcmPath) {
        return recorder.startRecord(pcmPath);
    }

    /** True when a recording was running and is now written out. */
    public boolean stopRecording() {
        return recorder.stopRecord();
    }

    public boolean isRecording() {
        return recorder.isRecording();
    }

    public void release() {
        recorder.setAudioStateCallback(null);
        recorder.stopRecord();
    }
}
