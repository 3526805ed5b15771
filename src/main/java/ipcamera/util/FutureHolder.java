/*
 * Wraps a CompletableFuture in a final field so it can be passed around as one object.
 */
package ipcamera.util;

import java.util.concurrent.CompletableFuture;

/**
 * 异步操作的 Future 持有者
 */
public final class FutureHolder {
    public final CompletableFuture future;

    public FutureHolder(CompletableFuture future) {
        this.future = future;
    }
}
