/*
 * Keeps snapshot bytes in an in-memory buffer of config.cacheCapacity bytes, so saved data lasts
 * only as long as this object.
 */
package com.bramenia.android.frog.cache

import com.bramenia.android.frog.FrogConfig
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

class HeapDataCacheImpl(config: FrogConfig) : SnapshotCache {

    private val buffer = ByteBuffer.allocate(config.cacheCapacity)
    private var bytes: ByteArray? = null

    override suspend fun clearSnapshot(): ByteArray? {
        if (buffer.position() == 0) return null
        // Copies everything written so far; for example, position 10 yields a 10-byte array. flip
        // sets the limit to that position and the read start to zero, then clear reopens the full
        // capacity for new puts.
        return ByteArray(buffer.position()).apply {
            buffer.flip()
            buffer[this]
            buffer.clear()
        }
    }

    override suspend fun loadSnapshot(size: Int): Boolean {
        return buffer.remaining() >= size
    }

    override suspend fun saveSnapshot(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override var snapshot: ByteArray?
        get() = bytes
        set(value) {
            bytes = value
        }
}
