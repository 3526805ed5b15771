/*
 * Runs one side of an audio producer-consumer pipeline built on blocking queues of buffers. Mode 0
 * takes filled buffers, writes them to the AudioTrack and returns them to the free queue. Any
 * other mode walks owner.sequences and has the ToneGenerator fill free buffers with tones. It then
 * shuts playback down by setting the consumer's state to 2 and putting END_MARKER on the filled
 * queue. After that it joins owner.worker, moves buffers back to the free queue and sets
 * owner.mode to 2.
 */
package app.audio;

import android.media.AudioTrack;

import androidx.annotation.NonNull;

import app.audio.stream.AudioBuffer;
import app.audio.stream.AudioLog;

public final class PlaybackThread extends Thread{
    public final int mode;
    public final Playback owner;

    public PlaybackThread(@NonNull Playback owner,  int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                final var audio  = owner.audioOutput;
                final var q =audio.owner.queues;
                final AudioTrack ao = audio.track;
                AudioLog.trace();
                // The consumer only starts from state 2. It holds state 1 while playing and
                // restores 2 when done, so another thread that sets 2 ends the loop at its next
                // check.
                if (2 != audio.state) {
                    return;
                }

                if (ao != null) {
                    audio.playedFrames = 0;
                    audio.state = 1;
                    AudioLog.trace();
                    //while playing state==1
                    while (1 == audio.state) {
                        AudioLog.trace();
                        AudioBuffer buf = null;
                        // take blocks until a buffer is queued; an interrupt leaves buf null and
                        // ends playback.
                        if (null != q.filled) {
                            // take the next filled buffer
                            try {
                                buf = q.filled.take();
                            } catch (final InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (null == buf) {
                            AudioLog.instance.getClass();
                            break;
                        } else {
                            var ab = buf.data;
                            if (null == ab) {
                                AudioLog.trace();
                                break;
                            } else {
                                // For a byte array, write returns a byte count, and playedFrames
                                // sums those counts. play is called while that sum is still 0,
                                // which is after the first write.
                                var r = ao.write(ab, 0, buf.length);
                                if (0 == audio.playedFrames) {
                                    ao.play();
                                }
                                audio.playedFrames += r;

                                if (null != q.free) {
                                    try {
                                        // Returning the buffer lets generateTone, which blocks on
                                        // free.take, continue.
                                        q.free.put(buf);
                                    } catch (final InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // flush drops unplayed data before the track stops, and state 2 lets a later
                    // run start the consumer again.
                    ao.flush();
                    ao.pause();
                    ao.stop();
                    audio.state = 2;
                    AudioLog.trace();

                    return;
                } else {
                    return;
                }
            }
            default -> {
                final var tones = owner.sequences;
                final var mixer = owner.state;
                // The first index is used before any check, so nextIndex must give a valid entry
                // when the thread starts; a later negative value ends the loop.
                int idx = Playback.nextIndex(owner);
                do {
                    final var tone = tones.get(idx);
                    AudioLog.trace();
                    final var sb = new StringBuffer();
                    sb.append("play:");
                    for (var i = 0; i < tone.items.size(); i++) {
                        sb.append(tone.items.get(i) + ",");
                    }
                    System.out.println(sb);
                    final var levels = tone.values;
                    // left is the number of passes after this one. While it is positive, each pass
                    // ends with 1000 ms at frequency 0, which is silence because sin(0) is 0,
                    // giving 44100 zero samples.
                    long left = tone.remaining - 1;
                    int ringpaddingMs = left <= 0 ? 0 : 1000;
                    final var g = mixer.generator;
                    // A pass plays only if the mixer is at 2; otherwise it is skipped but still
                    // counted against remaining below.
                    if (2 == mixer.state) {
                        mixer.state = 1;
                        if (null != mixer.output) {
                            AudioLog.trace();
                        }
                        if (2 == g.state) {
                            g.state = 1;
                        }
                        // Each item indexes levels for a 65 ms tone. Indices outside levels are
                        // skipped, and a state change away from 1 stops the pass.
                        for (final Integer l : tone.items) {
                            if (1 != mixer.state) {
                                AudioLog.trace();
                                break;
                            }
                            AudioLog.trace();

                            if (l >= 0 && l < levels.length) {
                                var  tofgeneretetone=levels[l];
                                int pace =65;
                                g.generateTone(tofgeneretetone, pace);
                            } else {
                                AudioLog.instance.getClass();
                            }
                        }
                        if (1 == mixer.state) {
                            if (ringpaddingMs > 0) {
                                var x = 0;
                                g.generateTone(x, ringpaddingMs);
                            }

                        } else {
                            AudioLog.trace();
                        }

                        // advance only acts on state 1, so the second call below changes nothing
                        // once the pass has already ended.
                        mixer.advance();
                    }
                    AudioLog.trace();
                    mixer.advance();
                    // A sequence stays in the list until its remaining passes reach 0.
                    tone.remaining--;
                    if (tone.remaining <= 0) {
                        tones.remove(idx);
                    }
                    idx = Playback.nextIndex(owner);
                } while (idx >= 0 && 3 != owner.mode);
                final var q = owner.queues;
                // With the mixer at 2 and the consumer at 1, setting the audio state to 2 ends the
                // consumer loop at its next check. END_MARKER gives a take that is blocked
                // something to return.
                if (2 == mixer.state) {
                    final var minawo = owner.audioOutput;
                    if (1 == minawo.state) {
                        if (null != minawo.track) {
                            minawo.state = 2;
                        }
                    }
                }
                final var dummy = AudioBuffer.END_MARKER;
                if (q.filled != null) {
                    try {
                        q.filled.put(dummy);
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // worker is joined before the queues are drained, and it is set to null even if
                // the join is interrupted.
                if (owner.worker != null) {
                    try {
                        owner.worker.join();
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        owner.worker = null;
                    }
                }
                final var inq = q.filled;
                final var outq = q.free;
                // Only the head of the free queue is examined, because peek leaves it in place;
                // leading entries with no data are dropped.
                int n = outq.size();
                for (int i = 0; i < n; i++) {
                    final AudioBuffer buf = outq.peek();
                    if (null == buf || null == buf.data) {
                        outq.poll();
                    }
                }
                // Buffers still in the filled queue go back to free if they carry data, so the
                // next run can reuse them.
                n = inq.size();
                for (int i = 0; i < n; i++) {
                    final AudioBuffer buf = inq.poll();
                    if (null != buf && null != buf.data) {
                        outq.add(buf);
                    }
                }
                outq.size();
                inq.size();
                AudioLog.trace();
                owner.mode = 2;
            }
        }
    }
}
