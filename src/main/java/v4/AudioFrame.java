package v4;

/**
 * One block of camera PCM audio (8000 Hz, 16-bit mono) with its header.
 */
public final class AudioFrame {
    public AudioInfo header;
    public byte[] data;
}
