/*
 * Scheduler that runs work on the thread of the given Handler. Each createWorker call hands out a
 * new HandlerWorker on the same handler, and scheduleDirect posts a single task.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import rxcore.Scheduler;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        Runnable runnableScheduledAction = Functions.EMPTY_RUNNABLE;

        // The task is posted as the Message's callback after delay converted to milliseconds, so 2
        // SECONDS waits 2000 ms. The returned ScheduledRunnable can remove it before it runs.
        Runnable scheduled = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduled);
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return (Disposable) scheduled;
    }

}
