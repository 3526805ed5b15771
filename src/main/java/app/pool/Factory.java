/*
 * Supplies a new T; FactoryPool calls create when its pool is empty.
 */
package app.pool;

public interface Factory<T> {
    T create();
}
