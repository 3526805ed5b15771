/*
 * Provides the main-thread Scheduler: a HandlerScheduler on the main Looper, created in a holder
 * class and read once when this class initializes.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

import rxcore.Scheduler;

public final class Schedulers {

    public static final Scheduler mainThread;

    static {
        // A null result becomes a NullPointerException, and any throwable is passed through
        // ExceptionHelper.d and rethrown, so class initialization fails.
        Callable<Scheduler> callable = () -> MainThreadHolder.mainScheduler;
        try {
            Scheduler call = callable.call();
            if (call == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainThread = call;
        } catch (Throwable th) {
            throw ExceptionHelper.d(th);
        }
    }

    /**
     * Throws even when called through reflection, so no instance can exist.
     */
    private Schedulers() {
        throw new AssertionError("No instances.");
    }

    /**
     * {@link Scheduler} 主线程执行
     */
    public static Scheduler getMainThread() {
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return mainThread;
        }
    }

    public static final class MainThreadHolder {
        public static final HandlerScheduler mainScheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));

        private MainThreadHolder() {
        }
    }
}
