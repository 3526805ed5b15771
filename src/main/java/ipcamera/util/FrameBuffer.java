/*
 * Reassembles length-prefixed frames from byte chunks. Each call appends the chunk, reads a 4-byte
 * big-endian length once enough bytes exist, and returns the UTF-8 body once the whole frame has
 * arrived. expectedLength and buffer carry the partial frame between calls.
 */
package ipcamera.util;

import java.io.ByteArrayOutputStream;

/**
 * 二进制帧解析缓冲区
 * 处理帧的接收和拼接：前 4 字节为大端长度，之后为正文
 */
public final class FrameBuffer {
    public Integer expectedLength = null;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public final synchronized String nextFrame(byte[] incoming) {
        buffer.write(incoming, 0, incoming.length);
        byte[] allData = buffer.toByteArray();
        if (allData.length >= 4 && expectedLength == null) {
            // Big-endian decode: leading bytes 00 00 01 02 give a body length of 258, so the frame
            // needs 262 bytes in total.
            int length = ((allData[0] & 0xFF) << 24) | ((allData[1] & 0xFF) << 16) | ((allData[2] & 0xFF) << 8) | (allData[3] & 0xFF);
            expectedLength = length;
        }
        if (expectedLength != null) {
            int total = 4 + expectedLength;
            if (allData.length >= total) {
                String content = null;
                // A zero length leaves content null, so the caller gets the same result as for a
                // frame that is still incomplete.
                if (expectedLength > 0) content = new String(allData, 4, expectedLength, kotlin.text.Charsets.UTF_8);
                buffer.reset();
                // Bytes past this frame stay buffered as the start of the next one. At most one
                // frame is returned per call.
                if (allData.length > total) buffer.write(allData, total, allData.length - total);
                expectedLength = null;
                return content;
            }
        }
        return null;
    }
}
