/*
 * Reuses objects held in an androidx SynchronizedPool. It creates new objects through the Factory
 * when the pool is empty and runs the Resetter on every release. For objects that implement
 * Poolable, the tracker's released flag is set on release and cleared on acquire.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPool<T>   implements Pools.Pool<T> {
    @NonNull
    public final Factory<T> factory;
    @NonNull
    public final Resetter<T> resetter;

    
    @NonNull
    public final Pools.SynchronizedPool<T> pool;

    public FactoryPool(@NonNull final Pools.SynchronizedPool<T> pool, @NonNull final Factory<T> factory, @NonNull final Resetter<T> resetter) {
        super();
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    /**
     * Creation is logged only when the FactoryPools tag allows VERBOSE level, which is 2.
     */
    @Override
    public final T acquire() {
        T result = this.pool.acquire();
        if (result == null) {
            T created = this.factory.create();
            result = created;
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + (Object) created.getClass());
            }
        }
        if (result instanceof Poolable) {
            final Poolable tracked = (Poolable) result;
            tracked.getTracker().released = false;
        }
        return result;
    }

    /**
     * The object is reset and marked released even when the pool is full; in that case release
     * returns false and the object is not kept.
     */
    @Override
    public final boolean release(final T instance) {
        if (instance instanceof Poolable) {
            final Poolable tracked = (Poolable) instance;
            tracked.getTracker().released = true;
        }
        this.resetter.reset(instance);
        return this.pool.release(instance);
    }
}
