/*
 * Worker that posts tasks to one Handler and can cancel all of them at once. Each message is
 * tagged with the worker, and dispose sets the flag and then removes every message carrying that
 * tag.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import rxcore.Scheduler;

public final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    /**
     * Volatile, so a dispose on another thread is seen by schedule.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        Runnable runnableScheduledAction = Functions.EMPTY_RUNNABLE;

        Runnable scheduled = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduled);

        message.obj = this; // Used as token for batch disposal of this worker's runnables.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Checked again after posting, because a dispose that ran in between may have missed this
        // message in its bulk removal. In that case the message is removed here and an empty
        // disposable is returned.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return (Disposable) scheduled;
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
