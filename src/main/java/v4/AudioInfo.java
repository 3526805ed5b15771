package v4;

/**
 * Header of a camera audio block: the SDK's flag and the number of PCM bytes to play.
 */
public final class AudioInfo {
    public int flag;
    public int length;
}
