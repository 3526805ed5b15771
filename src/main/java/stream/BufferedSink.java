/*
 * Declares a buffered byte sink. It is both a Sink and a WritableByteChannel, and it exposes its
 * Buffer and an OutputStream view. Every write method except writeAll returns the sink itself, so
 * writes can be chained.
 */
package stream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
	Buffer buffer();

	BufferedSink emit();

	BufferedSink emitCompleteSegments();

	@Override
	void flush() throws IOException;

	OutputStream outputStream();

	BufferedSink write(byte[] source);

	BufferedSink write(byte[] source, int offset, int byteCount);

	BufferedSink write(ByteString byteString);

	/**
	 * Unlike the other writers, this one takes a whole Source and returns a long, so it cannot be
	 * chained.
	 */
	long writeAll(Source source);

	BufferedSink writeByte(int b);

	BufferedSink writeDecimalLong(long v);

	BufferedSink writeHexadecimalLong(long v);

	BufferedSink writeInt(int i);

	BufferedSink writeShort(int s);

	BufferedSink writeUtf8(String string);

	BufferedSink writeUtf8(int start, int end, String string);

	BufferedSink writeUtf8CodePoint(int codePoint);
}
