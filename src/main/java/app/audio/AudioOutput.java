/*
 * Holds one Playback's AudioTrack, the consumer's run state and its summed write count.
 */
package app.audio;

import android.media.AudioTrack;

public final class AudioOutput {
    public Playback owner;
    public AudioTrack track;
    public int state;
    public long playedFrames;
}
