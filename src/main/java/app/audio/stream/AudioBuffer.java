package app.audio.stream;

/**
 * One block of 16-bit PCM passed from the tone generator to the AudioTrack writer. length counts
 * the bytes of data in use; END_MARKER carries no data and tells the writer to stop.
 */
public final class AudioBuffer {
    public static final AudioBuffer END_MARKER = new AudioBuffer(0);

    public final byte[] data;
    public int length;

    public AudioBuffer(int size) {
        this.data = size > 0 ? new byte[size] : null;
    }
}
