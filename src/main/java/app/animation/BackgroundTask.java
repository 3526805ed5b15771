/*
 * Runs one background job chosen by kind, and each kind casts payload to a different type. The
 * jobs are: running another Runnable at lowered priority, a playback loop that drains an
 * AudioDecoder's frame queue into an AudioTrack, a microphone loop that sends TalkRecorder buffers
 * through NativeCaller, and a layout request on a TickSeekBar. The playback and recording loops
 * keep going until the playing or recording flag on their payload is cleared, so each blocks the
 * thread that calls run until then.
 */
package app.animation;

import android.media.AudioTrack;
import android.util.Log;

import audio.AudioDecoder;

import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.activity.VstcPlayActivity;
import ipcamera.activity.VstcPlayInitMapper;

import v4.AudioFrame;
import v4.AudioPlayer;
import v4.TalkRecorder;

import vstc2.nativecaller.NativeCaller;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Payload comes first, then kind. The kind must match the payload's type, or run throws
     * ClassCastException at the cast.
     */
    public BackgroundTask(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any kind not listed treats payload as a TickSeekBar.
        switch (this.kind) {
            case 4:
                // 10 is Android's THREAD_PRIORITY_BACKGROUND, applied to the current thread before
                // the wrapped Runnable runs on it.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 8: {
                final AudioDecoder decoder = (AudioDecoder) this.payload;
                final int sampleRate = 8000;
                // These are the standard AudioTrack values: channel 4 is mono output and encoding
                // 2 is 16-bit PCM, so each sample is two bytes at 8000 Hz.
                final int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, 4, 2);
                System.out.println("--audio, mMinBufSize=" + minBufferSize);
                // -1 and -2 are getMinBufferSize's error results; playback is abandoned and the
                // decoder's audioTrack is left unset.
                if (minBufferSize == -2 || minBufferSize == -1) {
                    System.out.println("Init error");
                    return;
                }
                AudioTrack track;
                try {
                    // Stream type 3 is music and mode 1 is streaming, with twice the minimum
                    // buffer. The track is stored on the decoder, and the loop reads it back from
                    // there.
                    track = new AudioTrack(3, sampleRate, 4, 2, minBufferSize * 2, 1);
                    decoder.audioTrack = track;
                }
                catch (IllegalArgumentException ex2) {
                    ex2.printStackTrace();
                    return;
                }
                track.play();
                while (true) {
                    AudioDecoder current = (AudioDecoder) this.payload;
                    // Checked once per pass, so clearing playing stops playback within one write
                    // or one 10 ms sleep; the track is then released and the field reset to null.
                    if (!current.playing) {
                        current.audioTrack.stop();
                        ((AudioDecoder) this.payload).audioTrack.release();
                        ((AudioDecoder) this.payload).audioTrack = null;
                        return;
                    }
                    AudioPlayer player = current.frameQueue;
                    AudioFrame pcm;
                    // The head frame is removed under a lock on the AudioPlayer, so other code
                    // synchronizing on it never sees the list mid-removal.
                    synchronized (player) {
                        if (player.frames.isEmpty()) {
                            pcm = null;
                        } else {
                            pcm = player.frames.remove(0);
                        }
                    }

                    if (pcm == null) {
                        try {
                            // An empty queue waits 10 ms before polling again. An interrupt during
                            // the wait stops and releases the track and ends the task.
                            Thread.sleep(10L);
                        } catch (Exception e) {
                            ((AudioDecoder) this.payload).audioTrack.stop();
                            ((AudioDecoder) this.payload).audioTrack.release();
                            ((AudioDecoder) this.payload).audioTrack = null;
                            return;
                        }
                    } else {
                        ((AudioDecoder) this.payload).audioTrack.write(pcm.data, 0, pcm.header.length);
                    }
                }
            }
            case 9: {
                Log.i("info", "startRecording-------------");
                final TalkRecorder recorder = (TalkRecorder) this.payload;
                // State 0 is AudioRecord's STATE_UNINITIALIZED. Without a usable recorder, or if
                // startRecording throws, the task ends.
                if (recorder.audioRecord == null || recorder.audioRecord.getState() == 0) {
                    return;
                }
                try {
                    recorder.audioRecord.startRecording();
                }
                catch (Exception ex3) {
                    return;
                }
                while (recorder.recording) {
                    final int read = recorder.audioRecord.read(recorder.buffer, 0, recorder.bufferSize);
                    Log.i("info", "1111");
                    // A read of 0 ends the loop at once and goes to the stop below.
                    if (read == 0) {
                        Log.i("info", "2222");
                        break;
                    }
                    Log.i("info", "3333");
                    VstcPlayInitMapper callback = recorder.callback;
                    byte[] buffer = recorder.buffer;
                    int mode = callback.mode;
                    VstcPlayActivity activity = callback.activity;
                    // Both modes send the bytes read to the device in the activity's deviceMac. A
                    // negative read, which is an AudioRecord error code, only leaves this switch,
                    // so the loop reads again while recording stays true.
                    switch (mode) {
                        case 0:
                            if (read > 0) {
                                NativeCaller.PPPPTalkAudioData(activity.deviceMac, buffer, read);
                                continue;
                            }
                            break;
                        default:
                            if (read > 0) {
                                NativeCaller.PPPPTalkAudioData(activity.deviceMac, buffer, read);
                                continue;
                            }
                            break;
                    }
                    int playState = VstcPlayActivity.playState;
                }
                // Reached when recording is cleared or a read returns 0.
                recorder.audioRecord.stop();
                return;
            }
            default:
                ((TickSeekBar) this.payload).requestLayout();
                return;
        }
    }
}
