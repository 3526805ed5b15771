/*
 * Pool base whose recycle and close both do nothing.
 */
package app.pool2

import io.ktor.utils.io.pool.ObjectPool

abstract class AbstractPoolable : ObjectPool<Any> {

    override fun recycle(instance:Any) {

    }

    override fun close() {

    }
}
