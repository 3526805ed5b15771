package app.pool2

import java.nio.ByteBuffer
import java.nio.ByteOrder

class HeapBufferPool(size:Int = 2000, val capacity:Int = 4096):ObjectPool(size = size){
    override fun create(): Any {
        return ByteBuffer.allocate(capacity)
    }

    /**
     * Only heap buffers of this pool's capacity pass; any other buffer throws
     * IllegalStateException.
     */
    override fun validate(instance: Any) {
        val buf = instance as ByteBuffer
        check(buf.capacity() == capacity)
        check(!buf.isDirect)
    }

    /**
     * Restores position 0, a full limit and big-endian order.
     */
    override fun reset(instance: Any): Any {
        val buf = instance as ByteBuffer
        buf.clear()
        buf.order(ByteOrder.BIG_ENDIAN)
        return buf
    }
}
