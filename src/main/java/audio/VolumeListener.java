package audio;

/**
 * Told about each block a RecordSession records: volume is the block's level from 0 to 1, time the
 * milliseconds since the recording began.
 */
public interface VolumeListener {
    void onVolumeChanged(float volume, long time);
}
