/*
 * A byte origin that reads into a Buffer and exposes a Timeout.
 */
package stream;

import java.io.Closeable;

public interface Source extends Closeable {
	Timeout timeout();

	long read(Buffer sink, long byteCount);
}
