/*
 * Keeps queued bytes and a running sequence id in one memory-mapped file so both persist across
 * restarts. The constructor sizes the file from the capacity, migrates a file of another size by
 * reading its queued bytes and sequence id, then maps the file and restores the write position
 * from the state slot. offer advances the mapped buffer and mirrors its position into the file.
 * poll first hands out migrated bytes once, then drains everything queued and rewinds. The
 * sequence id is read and incremented in place, and only next takes the lock.
 */
package app.carp.cache

import android.content.Context
import com.bramenia.android.carp.IdGenerator
import com.bramenia.android.carp.dispatcher.CarpBuffer
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.channels.FileChannel

/**
 * This is the disk cache implementation of [CarpBuffer], backed by a memory-mapped file.
 *
 * Besides the cached data, additional states such as the buffer position and the sequence number are also maintained
 * by [MappedCarpCache], so that they survive process restarts.
 *
 * Start-end construct of the file:
 * <pre>
 * Capacity: |--- dataSize(maxSize) ---|--- padding ---|----- State data -----|
 * [0, maxSize]: data storage area.
 * [maxSize, maxSize + padding]: padding area for aligning state data to the next multiple of 8 bytes. No data is written.
 * [maxSize + padding, maxSize + padding + 4]: int data for maintaining the buffer position.
 * [maxSize + padding + 8, maxSize + padding + 16]: long data for maintaining the sequence id.
 * </pre>
 *
 * An existing file of a different size is read once (pending data and sequence id) and then replaced.
 */
class MappedCarpCache(context: Context, isFromInhouse: Boolean, private val capacity: Int) :
    CarpBuffer, IdGenerator {

    /**
     * Mapping of the whole file. Its position marks the end of queued data and its limit is held
     * at capacity, so put never writes into the padding or state slots.
     */
    private val mappedBuffer: ByteBuffer

    /**
     * Int view on the [mappedBuffer], holding the persisted buffer position at [positionIndex].
     */
    private val positionView: IntBuffer

    /**
     * Long view on the [mappedBuffer], holding the sequence id at [sequenceIndex].
     */
    private val sequenceView: LongBuffer
    private val positionIndex: Int
    private val sequenceIndex: Int
    private val lock: Any

    // bytes recovered from a previous cache file
    private var pendingBytes: ByteArray? = null

    init {
        lock = Any()
        val file: File = LAYOUT.fileFor(context, isFromInhouse)
        val fileSize: Long = LAYOUT.fileSizeFor(capacity)

        // migrate data from a cache file of a different size
        var baseSequenceId: Long? = null
        file.takeIf { it.exists() && it.length() != fileSize }
            ?.run { baseSequenceId = loadSequenceFromFile(this) }

        mappedBuffer = RandomAccessFile(file, "rw")
            .channel
            .map(FileChannel.MapMode.READ_WRITE, 0, fileSize)
        // duplicate() gives the int view its own position and limit, so indexed reads and writes
        // on it never move mappedBuffer's position.
        positionView = mappedBuffer.duplicate().asIntBuffer()
        positionView.limit((fileSize / Integer.BYTES).toInt())
        // Index, counted in ints, of the int right after the padding: for capacity 100 the file is
        // 120 bytes, so (120 - 16) / 4 = 26, which is byte offset 104.
        positionIndex = ((fileSize - Integer.BYTES * 4) / Integer.BYTES).toInt()
        // reset possible invalid position state data
        if (readPosition() < 0 || readPosition() >= capacity) {
            setReadPosition(0)
        }
        sequenceView = mappedBuffer.duplicate().asLongBuffer()
        sequenceView.limit((fileSize / java.lang.Long.BYTES).toInt())
        // Index of the last long in the file: for a 120-byte file, (120 - 8) / 8 = 14, which is
        // byte offset 112 and 8-aligned thanks to the padding.
        sequenceIndex = ((fileSize - java.lang.Long.BYTES) / java.lang.Long.BYTES).toInt()
        // restore data migrated sequence id
        baseSequenceId?.run { setSequence(this) }

        // Must follow the position check: it moves the write cursor to the persisted position so
        // data from an earlier run stays queued.
        resetBufferWindow()
    }

    override fun offer(data: ByteArray): Boolean {
        return try {
            // ByteBuffer.put of an array that does not fit writes nothing and throws, so a
            // rejected payload leaves the queue unchanged; on success the new end is persisted at
            // once.
            mappedBuffer.put(data)
            setReadPosition(mappedBuffer.position())
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override fun poll(): ByteArray? {
        // Migrated bytes are returned alone on the first call and then cleared, so the current
        // queue is drained on a later call.
        pendingBytes
            ?.also {
                pendingBytes = null
                return it
            }
        if (mappedBuffer.position() == 0) {
            return null
        }
        val drained = ByteArray(mappedBuffer.position())
        // flip sets the limit to the queued length and the position to 0, so get copies exactly
        // the queued bytes; the reset afterwards restores position 0 and limit capacity.
        mappedBuffer.flip()
        mappedBuffer.get(drained)

        setReadPosition(0)
        resetBufferWindow()
        return drained
    }

    override fun canFit(size: Int): Boolean {
        return mappedBuffer.remaining() >= size
    }

    override fun isEmpty(): Boolean {
        return mappedBuffer.position() == 0
    }

    /**
     * Returns the current id and stores current + 1, so ids run 0, 1, 2 from a zero slot; the lock
     * keeps concurrent callers from receiving the same id.
     */
    override fun next(): Long {
        synchronized(lock) {
            val current = sequence()
            setSequence(current + 1)
            return current
        }
    }

    private fun readPosition(): Int {
        return positionView[positionIndex]
    }

    private fun setReadPosition(position: Int) {
        positionView.put(positionIndex, position)
    }

    private fun sequence(): Long {
        return sequenceView[sequenceIndex]
    }

    @Suppress("SpellCheckingInspection")
    private fun setSequence(sequence: Long) {
        sequenceView.put(sequenceIndex, sequence)
    }

    private fun resetBufferWindow() {
        mappedBuffer.position(readPosition())
        mappedBuffer.limit(capacity)
    }

    @Suppress("SpellCheckingInspection")
    private fun loadSequenceFromFile(file: File): Long {
        return try {
            val fileInputStream = FileInputStream(file)
            val channel = fileInputStream.channel
            channel.use {
                // read abandoned data
                val sizeBuffer = ByteBuffer.allocate(8)
                channel.read(sizeBuffer, file.length() - java.lang.Integer.BYTES * 4)
                pendingBytes = ByteArray(sizeBuffer.getInt(0))
                channel.read(ByteBuffer.wrap(pendingBytes), 0)
                // read previous sequence id if exists
                val sequenceBuffer = ByteBuffer.allocate(java.lang.Long.BYTES)
                channel.read(sequenceBuffer, file.length() - java.lang.Long.BYTES)
                sequenceBuffer.getLong(0)
            }
        } catch (e: Exception) {
            pendingBytes = null
            0
        } finally {
            file.delete()
        }
    }

    private class FileLayout {

        @Suppress("SpellCheckingInspection")
        fun fileFor(context: Context, isFromInhouse: Boolean): File {
            val dirName = if (isFromInhouse) "tutor-carp.cache" else "tutor-carp-inhouse.cache"
            return File(context.filesDir, dirName)
        }

        /**
         * Capacity 100 gives 100 + 4 padding + 8 + 8 = 120 bytes.
         */
        @Suppress("SpellCheckingInspection")
        fun fileSizeFor(capacity: Int): Long {
            // int position slot + 4 bytes gap + long sequence slot
            return (capacity + calculatePadding(capacity) + Integer.BYTES * 2 + java.lang.Long.BYTES).toLong()
        }

        /**
         * Bytes needed to reach the next multiple of 8: capacity 100 has residue 4 and gets 4,
         * while capacity 96 gets 0.
         */
        private fun calculatePadding(capacity: Int): Int {
            val residue = capacity % 8
            return 0.takeIf { residue == 0 } ?: (8 - residue)
        }
    }

    companion object {
        private val LAYOUT = FileLayout()
    }
}
