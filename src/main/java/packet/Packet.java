package packet;

/**
 * One UDP datagram that udp.PacketReader received: its bytes.
 */
public final class Packet {
    public byte[] data;
}
