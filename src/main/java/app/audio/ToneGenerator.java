/*
 * Synthesizes a sine tone as 16-bit little-endian samples at 44100 per second and streams it
 * through a pair of blocking queues. Each buffer is taken from the sink's free queue, filled, and
 * put on its filled queue, so generation waits whenever the consumer has not returned buffers.
 * state must be 1 for a tone to start and is checked before every sample. Changing state elsewhere
 * therefore stops a tone part way, and the partly filled buffer is still queued.
 */
package app.audio;

import java.util.concurrent.LinkedBlockingQueue;

import app.audio.stream.AudioBuffer;
import app.audio.stream.AudioLog;

public final class ToneGenerator {
    public PlaybackState owner;
    public int state;
    public int position;
    public int durationMs;

    public int frequency;
    // fills buffers from the free queue with a faded sine tone and passes them to the filled queue
    public final void    generateTone(final int freq, final int durtime) {
        final Playback sink=owner.next;
        if (1 != state) {
            return;
        }
        durationMs = durtime;
        frequency = freq;
        AudioLog.trace();
        var ampM = 1.0;
        int amplitude = (int) (32768 * ampM);
        // For the 65 ms tones PlaybackThread plays, 65*44100/1000 gives 2866 samples, fadeSamples
        // is 573 and deltaAmp is 32768/574 = 57.
        var durationSamples = durationMs * 44100 / 1000;
        var deltaAngle = (double) frequency / 44100 * 2.0 * Math.PI;
        // The first and last fifth of the samples ramp linearly up and down.
        int fadeSamples = (int) (durationSamples * 0.2);

        int deltaAmp = amplitude / (fadeSamples + 1);
        AudioLog.trace();
        position = 0;
        AudioBuffer buffer = null;
        if (sink != null) {
            LinkedBlockingQueue free = sink.queues.free;
            if (free != null) {
                try {
                    buffer = (AudioBuffer) free.take();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (buffer != null) {
            double angle = 0;
            for (int i = 0; i < durationSamples; i++) {
                if (1 != state) {
                    AudioLog.trace();
                    break;
                }
                int sampleValue;
                if (i < fadeSamples) {
                    sampleValue = i * deltaAmp;
                } else if (i > (durationSamples - fadeSamples + 1)) {
                    sampleValue = (durationSamples - i) * deltaAmp;
                } else {
                    sampleValue = amplitude;
                }
                final int cuv=(int) (sampleValue * Math.sin(angle));
                // Each sample takes two bytes, so a buffer is handed on at 1024 bytes, or 512
                // samples, and buffer.data must hold at least that many. A 65 ms tone fills five
                // buffers and leaves 612 bytes in a sixth.
                if (position >= 1023) {
                    // buffer is full: hand it on and take the next free one
                    buffer.length = position;
                    if (sink != null) {
                        LinkedBlockingQueue filled = sink.queues.filled;
                        if (filled != null) {
                            try {
                                filled.put(buffer);
                            } catch (final InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    position = 0;
                    buffer = null;
                    if (sink != null) {
                        LinkedBlockingQueue free = sink.queues.free;
                        if (free != null) {
                            try {
                                buffer = (AudioBuffer) free.take();
                            } catch (final InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // If no free buffer can be taken, the tone ends early, and the null buffer
                    // keeps anything further from being queued.
                    if (buffer == null) {
                        AudioLog.instance.getClass();
                        break;
                    }
                }
                final byte[] sound = buffer.data;
                // Low byte first, then high byte.
                sound[position++] = (byte) (cuv& 0xFF);
                sound[position++] = (byte) ((cuv >> 8) & 0xFF);
                angle += deltaAngle;
            }
        } else {
            AudioLog.instance.getClass();
        }
        // The last buffer carries whatever was written: fewer than 1024 bytes, or none if the
        // state stopped the tone before the first sample.
        if (buffer != null) {
            buffer.length = position;
            if (sink != null) {
                LinkedBlockingQueue filled = sink.queues.filled;
                if (filled != null) {
                    try {
                        filled.put(buffer);
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        position = 0;
        AudioLog.trace();
    }
}
