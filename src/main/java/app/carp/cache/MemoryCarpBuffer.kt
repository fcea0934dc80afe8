/*
 * Heap-only buffer with the same offer and poll behaviour as the mapped cache but no persistence,
 * so queued bytes are lost when the process ends.
 */
package app.carp.cache

import com.bramenia.android.carp.dispatcher.CarpBuffer
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

/**
 * In-memory [CarpBuffer].
 */
class MemoryCarpBuffer(capacity: Int) : CarpBuffer {

    private val buffer = ByteBuffer.allocate(capacity)

    override fun offer(data: ByteArray): Boolean {
        return try {
            // An oversized payload is rejected whole and the queue is left as it was.
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override fun poll(): ByteArray? {
        if (buffer.position() == 0) {
            return null
        }
        val drained = ByteArray(buffer.position())
        buffer.flip()
        buffer.get(drained)
        // clear resets position to 0 and limit to capacity so new writes can follow.
        buffer.clear()
        return drained
    }

    override fun canFit(size: Int): Boolean {
        return buffer.remaining() >= size
    }

    override fun isEmpty(): Boolean {
        return buffer.position() == 0
    }
}
