package audio;

import android.media.AudioTrack;

import app.animation.BackgroundTask;
import v4.AudioPlayer;

/**
 * Plays the camera's PCM frames (8000 Hz, 16-bit mono) as they arrive in an AudioPlayer queue: the
 * loop of BackgroundTask kind 8 runs on its own thread while playing is set.
 */
public final class AudioDecoder {
    public final AudioPlayer frameQueue;
    public volatile AudioTrack audioTrack;
    public volatile boolean playing;
    private Thread thread;

    public AudioDecoder(AudioPlayer frameQueue) {
        this.frameQueue = frameQueue;
    }

    public synchronized void play() {
        if (playing) {
            return;
        }
        playing = true;
        thread = new Thread(new BackgroundTask(this, 8), "AudioDecoder");
        thread.start();
    }

    public synchronized void stop() {
        playing = false;
        thread = null;
    }

    /** Drops the frames queued so far and starts playing afresh. */
    public void reset() {
        Thread old;
        synchronized (this) {
            old = thread;
            stop();
        }
        if (old != null && old != Thread.currentThread()) {
            try {
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (frameQueue) {
            frameQueue.frames.clear();
        }
        play();
    }
}
