/*
 * Pools direct byte buffers of one fixed capacity, keeping at most size of them; DefaultPool calls
 * produceInstance for new buffers, validateInstance on returned ones and clearInstance to reset
 * them for reuse.
 */
package app.pool2

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DirectBufferPool(size: Int = 2000, val bufferCapacity: Int = 4096) :
    DefaultPool<Any>(size) {

    override fun produceInstance(): Any {
        return ByteBuffer.allocateDirect(bufferCapacity)
    }

    override fun validateInstance(instance: Any) {
        val buf = instance as ByteBuffer
        check(buf.capacity() == bufferCapacity)
        check(buf.isDirect)
    }

    override fun clearInstance(instance: Any): Any {
        val buf = instance as ByteBuffer
        // Restores big-endian order, since a previous user may have switched it.
        buf.order(ByteOrder.BIG_ENDIAN)
        buf.clear()
        return buf
    }

}
