package udp;

import com.bumptech.glide.load.resource.bitmap.b_2;

/**
 * Keeps one b_2 channel reference, fixed once the object is constructed.
 */
public final class ChannelHolder {
    public final b_2 channel;
    public ChannelHolder(b_2 ch) { channel = ch; }
}
