package io.ktor.util.collections

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CopyOnWriteMap {
    /**
     * Starts as an empty map, so a lookup before any update returns null.
     */
    @Volatile private var current: Any = emptyMap<Any, Any>()
    fun get(key: Any): Any? = (current as Map<*, *>)[key]
    companion object {
        init {
            // Verifies that the volatile field can be updated atomically.
            AtomicReferenceFieldUpdater.newUpdater(CopyOnWriteMap::class.java, Any::class.java, "current")
        }
    }
}
