/*
 * Builds a FactoryPool on a SynchronizedPool of the given maximum size, with one shared resetter
 * that does nothing, so released objects keep their contents.
 */
package app.pool;

import androidx.core.util.Pools;

public final class PoolFactory {

    public static final NoOpResetter noOpResetter = new NoOpResetter();

    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> create(final int maxPoolSize, final Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<T>(maxPoolSize);
        // One NoOpResetter serves every T through an unchecked cast, which holds because reset
        // never touches its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noOpResetter;
        return new FactoryPool<>(pool, factory, resetter);
    }

    static final class NoOpResetter   implements Resetter<Object> {
        @Override
        public final void reset(final Object object) {
        }
    }

    private PoolFactory() {
        super();
    }

}
