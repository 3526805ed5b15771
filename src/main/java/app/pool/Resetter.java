/*
 * Restores an object for reuse; FactoryPool calls it on every release.
 */
package app.pool;

public interface Resetter<T> {
    void reset(T object);
}
