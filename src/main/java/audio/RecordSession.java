package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone through AudioRecord as raw 16-bit mono PCM at 16000 Hz into a file, on a
 * thread of its own, and reports the level of each block to the callback.
 */
public final class RecordSession {
    public static final int SAMPLE_RATE = 16000;
    private static final String TAG = "RecordSession";

    private volatile boolean recording;
    private volatile VolumeListener callback;
    private Thread worker;

    public void setAudioStateCallback(VolumeListener callback) {
        this.callback = callback;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts a new recording into path, ending any earlier one first. False when the microphone
     * can't be opened (no permission, or in use).
     */
    public boolean startRecord(String path) {
        stopRecord();
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = 2048;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        } catch (IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "AudioRecord", e);
            return false;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        final int size = bufferSize;
        synchronized (this) {
            recording = true;
            worker = new Thread(() -> capture(record, file, size), TAG);
            worker.start();
        }
        return true;
    }

    /** Ends the recording and waits until the file is complete; false when none was running. */
    public boolean stopRecord() {
        Thread t;
        synchronized (this) {
            t = worker;
            worker = null;
        }
        if (t == null) {
            return false;
        }
        recording = false;
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    private void capture(AudioRecord record, File file, int size) {
        long start = SystemClock.elapsedRealtime();
        byte[] buffer = new byte[size];
        try (FileOutputStream out = new FileOutputStream(file)) {
            record.startRecording();
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                VolumeListener listener = callback;
                if (listener != null) {
                    listener.onVolumeChanged(levelOf(buffer, read), SystemClock.elapsedRealtime() - start);
                }
            }
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "capture", e);
        } finally {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
            recording = false;
        }
    }

    /**
     * Level of a block of 16-bit little-endian samples from 0 to 1: its RMS in dB below full scale,
     * mapped linearly from -60 dB (0) to 0 dB (1).
     */
    public static float levelOf(byte[] pcm, int length) {
        int samples = length / 2;
        if (samples == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            int s = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples);
        if (rms < 1) {
            return 0f;
        }
        double db = 20 * Math.log10(rms / 32768.0);
        return (float) Math.max(0, Math.min(1, (db + 60) / 60));
    }
}
