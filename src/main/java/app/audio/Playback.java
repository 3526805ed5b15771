package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import app.audio.stream.AudioBuffer;

/**
 * Plays tone sequences: each item of a sequence is a tone of freqs[item] for 65 ms. A sequencer
 * thread (PlaybackThread mode 1) fills buffers through the ToneGenerator, a writer thread
 * (PlaybackThread mode 0) feeds them to an AudioTrack at 44100 Hz, 16-bit mono. mode is 1 while
 * playing, 2 when idle and 3 once stop() has been asked.
 */
public final class Playback {
    public static final int SAMPLE_RATE = 44100;
    private static final int BUFFER_COUNT = 4;

    /** The free buffers the generator fills and the filled ones the writer plays. */
    public static final class Queues {
        public final LinkedBlockingQueue<AudioBuffer> filled = new LinkedBlockingQueue<>();
        public final LinkedBlockingQueue<AudioBuffer> free = new LinkedBlockingQueue<>();
    }

    public int[] freqs;
    public final List<ToneSequence> sequences = new CopyOnWriteArrayList<>();
    public final PlaybackState state = new PlaybackState();
    public final AudioOutput audioOutput = new AudioOutput();
    public final Queues queues = new Queues();
    public volatile int mode = 2;
    public volatile Thread worker;
    private Thread sequencer;

    public Playback() {
        ToneGenerator generator = new ToneGenerator();
        generator.owner = state;
        generator.state = 2;
        state.generator = generator;
        state.state = 2;
        state.output = this;
        state.next = this;
        audioOutput.owner = this;
        audioOutput.state = 2;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            queues.free.add(new AudioBuffer(1024));
        }
    }

    /** Index of the first sequence with plays left, or -1. */
    public static int nextIndex(Playback owner) {
        List<ToneSequence> tones = owner.sequences;
        for (int i = 0; i < tones.size(); i++) {
            if (tones.get(i).remaining > 0) {
                return i;
            }
        }
        return -1;
    }

    /** Queues items to be played times times, and starts the threads when idle. */
    public synchronized void play(ArrayList<Integer> items, int times) {
        if (freqs == null || times <= 0 || items.isEmpty()) {
            return;
        }
        ToneSequence tone = new ToneSequence();
        tone.items = items;
        tone.values = freqs;
        tone.remaining = times;
        boolean idle = mode == 2 && (sequencer == null || !sequencer.isAlive());
        if (idle) {
            sequences.clear();
        }
        sequences.add(tone);
        if (idle) {
            if (audioOutput.track == null) {
                int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
                audioOutput.track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        Math.max(min, 4096), AudioTrack.MODE_STREAM);
            }
            mode = 1;
            worker = new PlaybackThread(this, 0);
            worker.start();
            sequencer = new PlaybackThread(this, 1);
            sequencer.start();
        }
    }

    /** Ends the tone in progress; the sequencer then leaves its loop and the threads end. */
    public void stop() {
        if (mode == 1) {
            mode = 3;
        }
        state.advance();
    }

    /** Stops, waits for the threads and frees the AudioTrack. */
    public void release() {
        stop();
        Thread t;
        synchronized (this) {
            t = sequencer;
            sequencer = null;
        }
        if (t != null) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        AudioTrack track = audioOutput.track;
        audioOutput.track = null;
        if (track != null) {
            track.release();
        }
    }
}
