/*
 * Holds the shared open and close state for a file that subclasses read, write, flush and size
 * through the do* methods. One lock guards the closed flag and the count of sources and sinks
 * opened from the handle. Each public operation checks closed under the lock, then runs the do*
 * method after releasing it. Opening a source or sink is refused once the handle is closed, and
 * write access also needs the readWrite flag.
 */
package stream;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class FileHandle implements Closeable {
    /**
     * Fixed at construction; flush and sink throw IllegalStateException when it is false, while
     * source works either way.
     */
    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Raised by sink and source under the lock; close skips doClose while it is above zero.
     */
    public int openCount;
    public boolean closed;

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
    }

    public abstract void doClose();

    public abstract void doFlush() throws IOException;

    public abstract int doRead(long fileOffset, byte[] array,
                               int arrayOffset, int byteCount);

    public abstract long doSize() throws IOException;

    public abstract void doWrite(long fileOffset, byte[] array,
                                 int arrayOffset, int byteCount);

    /**
     * A second call sees closed and returns early, so this method runs doClose at most once.
     * doClose runs after the lock is released.
     */
    @Override
    public final void close() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With an open stream outstanding, the handle is only marked closed. After source(0)
            // then close(), closed is true, openCount is 1 and doClose has not run.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        doClose();
    }

    public final void flush() throws IOException {
        // The read-only check comes before the lock, so a read-only handle throws this error even
        // when it is already closed.
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        doFlush();
    }

    /**
     * Only the closed check happens under the lock. doSize runs unlocked, so a close racing with
     * it is not excluded.
     */
    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        return doSize();
    }

    /**
     * Static, unlike source, and takes the handle as an argument. Each successful call adds one to
     * openCount before the sink exists.
     */
    public static FileHandleSink sink(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    /**
     * No read-only check: reading is allowed on any open handle. The offset is passed unchanged to
     * the new source.
     */
    public final FileHandleSource source(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }
}
