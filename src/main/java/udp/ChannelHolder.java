package udp;

import com.bumptech.glide.load.resource.bitmap.ReplyCallback;

/**
 * Keeps one ReplyCallback channel reference, fixed once the object is constructed.
 */
public final class ChannelHolder {
    public final ReplyCallback channel;
    public ChannelHolder(ReplyCallback ch) { channel = ch; }
}
