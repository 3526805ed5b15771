/*
 * Declares a buffered byte source that is also a ReadableByteChannel. It exposes its Buffer, an
 * InputStream view, a peek source, and readers for bytes, numbers and text. It also has matching
 * helpers such as indexOf, rangeEquals and select over an Options list.
 */
package stream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
	Buffer buffer();

	boolean exhausted();

	long indexOf(long fromIndex, ByteString byteString);

	InputStream inputStream();

	PeekSource peek();

	byte[] readByteArray() throws EOFException;

	ByteString readByteString();

	ByteString readByteString(long byteCount) throws EOFException;

	byte readByte() throws EOFException;

	void readFully(byte[] sink) throws EOFException;

	void readTo(Buffer sink, long byteCount) throws EOFException;

	String readString(Charset charset);

	int readInt() throws EOFException;

	long readLong() throws EOFException;

	short readShort() throws EOFException;

	long readDecimalLong() throws EOFException;

	long readHexadecimalUnsignedLong() throws EOFException;

	/**
	 * require and request differ in how they signal a shortfall: require declares EOFException,
	 * while request answers through its boolean result.
	 */
	void require(long byteCount) throws EOFException;

	boolean request(long byteCount);

	void skip(long byteCount) throws EOFException;

	String readUtf8() throws EOFException;

	String readUtf8Line(long newline) throws EOFException;

	boolean rangeEquals(long offset, ByteString bytes);

	int select(Options options);

	long readAll(Sink sink);
}
