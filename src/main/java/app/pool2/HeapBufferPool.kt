/*
 * Heap counterpart of the direct pool, with the same fixed capacity, size limit and big-endian
 * reset.
 */
package app.pool2

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class HeapBufferPool(size:Int = 2000, val bufferCapacity:Int = 4096):DefaultPool<Any>(size){
    override fun produceInstance(): Any {
        return ByteBuffer.allocate(bufferCapacity)
    }

    override fun validateInstance(instance: Any) {
        val buf = instance as ByteBuffer
        // A buffer of another capacity, or a direct one, fails check and throws
        // IllegalStateException.
        check(buf.capacity() == bufferCapacity)
        check(!buf.isDirect)
    }

    override fun clearInstance(instance: Any): Any {
        val buf = instance as ByteBuffer
        buf.clear()
        buf.order(ByteOrder.BIG_ENDIAN)
        return buf
    }
}
