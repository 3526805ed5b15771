/*
 * Wraps a task posted to a Handler so it can be cancelled. Any Throwable from the task goes to
 * RxJavaPlugins.onError instead of reaching the Handler's thread.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.disposables.Disposable;

import rxplugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void dispose() {
        // Removes the pending callback. A run already under way is not stopped, and run does not
        // read the flag.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }
}
