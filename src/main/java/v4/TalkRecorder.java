package v4;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import ipcamera.activity.VstcPlayInitMapper;

/**
 * Microphone of the play screen's talk (intercom): 8000 Hz, 16-bit mono PCM read in blocks by
 * app.animation.BackgroundTask kind 9 while recording is set and sent to the camera. running tells
 * whether the microphone could be opened; thread is the reading thread while one runs.
 */
public final class TalkRecorder {
    private static final int SAMPLE_RATE = 8000;

    public final VstcPlayInitMapper callback;
    public AudioRecord audioRecord;
    public final int bufferSize;
    public final byte[] buffer;
    public boolean running;
    public volatile boolean recording;
    public Thread thread;

    public TalkRecorder(VstcPlayInitMapper callback) {
        this.callback = callback;
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        bufferSize = minSize > 0 ? minSize : 640;
        buffer = new byte[bufferSize];
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            running = audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
        } catch (RuntimeException e) {
            // No microphone or no RECORD_AUDIO permission: talk stays unavailable.
            Log.e("TalkRecorder", "AudioRecord: " + e);
            audioRecord = null;
            running = false;
        }
    }
}
