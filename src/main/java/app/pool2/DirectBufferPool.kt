package app.pool2

import java.nio.ByteBuffer
import java.nio.ByteOrder

class DirectBufferPool(size: Int = 2000, val capacity: Int = 4096) :
    ObjectPool(size = size) {

    override fun create(): Any {
        return ByteBuffer.allocateDirect(capacity)
    }

    /**
     * Only direct buffers of this pool's capacity pass; any other buffer throws
     * IllegalStateException.
     */
    override fun validate(instance: Any) {
        val buf = instance as ByteBuffer
        check(buf.capacity() == capacity)
        check(buf.isDirect)
    }

    /**
     * Order and clear touch separate state, so this order gives the same result as the heap pool.
     */
    override fun reset(instance: Any): Any {
        val buf = instance as ByteBuffer
        buf.order(ByteOrder.BIG_ENDIAN)
        buf.clear()
        return buf
    }

}
