package v4;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of camera audio frames waiting to be played by audio.AudioDecoder; callers lock it while
 * they add or take frames.
 */
public final class AudioPlayer {
    public final List<AudioFrame> frames = new ArrayList<>();

    /** Drops the frames not yet played. */
    public synchronized void clear() {
        frames.clear();
    }
}
