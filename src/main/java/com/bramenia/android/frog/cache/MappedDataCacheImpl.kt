/*
 * Persists snapshot bytes in a memory-mapped file in the app's files directory, named by
 * isRelease. The mapping holds cacheCapacity data bytes, padding up to a multiple of 8 bytes and
 * an 8-byte trailer whose first int stores the write position, so appended data survives restarts.
 * A file of the wrong length is first drained into snapshot and deleted. saveSnapshot appends and
 * updates the trailer, and clearSnapshot drains the data and resets it.
 */
package com.bramenia.android.frog.cache

import android.content.Context
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

class MappedDataCacheImpl(
    context: Context,
    isRelease: Boolean,
    private val config: FrogConfig
) : SnapshotCache {

    companion object {

        private fun cacheFile(context: Context, isRelease: Boolean): File {
            val fileName = if (isRelease) {
                "frog.cache"
            } else {
                "frog-dev.cache"
            }
            return File(context.filesDir, fileName)
        }

        /**
         * 计算申请的字节数
         * 保证末尾32位，用于存储数据有效区域的末尾
         */
        private fun alignedCapacity(size: Int): Int {
            // For example, size 100 is not a multiple of 8, so it rounds up to 104, and the
            // trailer brings the total to 112.
            val alignBytes = Int.SIZE_BYTES * 2
            val alignedSize = if (size % alignBytes == 0) {
                size
            } else {
                size + (alignBytes - size % alignBytes)
            }
            return alignedSize + alignBytes
        }
    }

    private val buffer: MappedByteBuffer
    private val indexBuffer: IntBuffer
    private val positionIndex: Int
    private var bytes: ByteArray? = null

    init {
        val file = cacheFile(context, isRelease)
        val capacity = alignedCapacity(config.cacheCapacity)
        if (file.exists() && file.length() != capacity.toLong()) {
            FrogDebugLogger.info("Incompatible cache file exists, recycle data.")
            handleIncompatibleCacheFile(file)
        }

        // Mapping past the end of the file grows the file to capacity, and the mapping stays valid
        // after use closes the channel.
        buffer = RandomAccessFile(file, "rw").channel
            .use { channel -> channel.map(FileChannel.MapMode.READ_WRITE, 0, capacity.toLong()) }
        indexBuffer = buffer.duplicate().asIntBuffer().apply { limit(capacity / Int.SIZE_BYTES) }
        // This is the int slot of the trailer's first word; for example, capacity 112 gives (112 -
        // 8) / 4 = 26, which is byte offset 104.
        positionIndex = (capacity - Int.SIZE_BYTES * 2) / Int.SIZE_BYTES
        // A stored position outside 0..cacheCapacity cannot mark valid data, so it is reset to
        // zero.
        if (readPosition() < 0 || readPosition() > config.cacheCapacity) {
            writePosition(0)
        }
        buffer.position(readPosition())
        // The limit keeps puts out of the padding and the trailer. A put that would cross it
        // throws BufferOverflowException, which saveSnapshot turns into false.
        buffer.limit(config.cacheCapacity)
    }

    // 返回之前的快照并重置存储
    override suspend fun clearSnapshot(): ByteArray? {
        if (buffer.position() == 0) return null
        return ByteArray(buffer.position()).apply {
            buffer.flip()
            buffer[this]
            // Only the stored position is reset, so the old bytes stay in the file until later
            // saves overwrite them.
            writePosition(0)
            buffer.position(readPosition())
            buffer.limit(config.cacheCapacity)
        }
    }

    // 检查剩余空间是否足够存储 size 字节
    override suspend fun loadSnapshot(size: Int): Boolean {
        return buffer.remaining() >= size
    }

    // 存储快照
    override suspend fun saveSnapshot(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            writePosition(buffer.position())
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    private fun readPosition(): Int {
        return indexBuffer[positionIndex]
    }

    private fun writePosition(value: Int) {
        indexBuffer.put(positionIndex, value)
    }

    /**
     * 缓存文件大小不兼容，直接删除
     * 删除前先读出已有数据
     **/
    private fun handleIncompatibleCacheFile(file: File) {
        try {
            FileInputStream(file).channel.use { channel ->
                val indexBuffer = ByteBuffer.allocate(Int.SIZE_BYTES * 2)
                // The trailer's first int in the old file is taken as its write position, so
                // exactly that many leading bytes are copied out.
                channel.read(indexBuffer, file.length() - Int.SIZE_BYTES * 2)
                val size = indexBuffer.getInt(0)
                val data = ByteArray(size)
                snapshot = data
                channel.read(ByteBuffer.wrap(data), 0L)
            }
        } catch (e: Exception) {
            FrogDebugLogger.error("Read incompatible cache file failed!") { appendError(e) }
            snapshot = null
        } finally {
            file.delete()
        }
    }

    override var snapshot: ByteArray?
        get() = bytes
        set(value) {
            bytes = value
        }
}
