/*
 * Appends log entries as newline-terminated JSON to a per-day file under the app's files
 * directory, writing through memory-mapped regions on the IO dispatcher. writeLog launches a job
 * that takes a mutex and passes the bytes to write. write fills the current region and maps a new
 * one at the file's end when it is full. Any MapFileException sets mapFailed, after which logs are
 * dropped. Construction also starts deletion of outdated daily files.
 */
package com.bramenia.android.common.log.offline

import android.content.Context
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.utils.ClockUtils
import com.bramenia.android.common.log.utils.CommonLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.io.use
import kotlin.math.max

/**
 *  读写离线文件。
 */
internal class OfflineStorage(
    private val context: Context,
    private val bufferSize: Int = DefaultConfig.offlineCacheBufferSize,
    private val maxEntrySize: Int = DefaultConfig.offlineSingleLogMaxSize,
    private val maxFileSize: Int = DefaultConfig.offlineFileMaxSize,
    /** 时间阈值。在这个时间之前的任何离线文件都会被删除。*/
    offlineOutdatedThreshold: Long = DefaultConfig.offlineOutdatedThreshold
) : CoroutineScope {

    /**
     * Launches run on IO threads under one Job that nothing here cancels.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(Dispatchers.IO).coroutineContext

    /** Creating mapped byte buffer failed. */
    private var mapFailed = false

    /**
     * Set once and never cleared, so every write of this instance goes to the file dated at first
     * use.
     */
    private var currentFile: File? = null
    private var mappedBuffer: MappedByteBuffer? = null

    /**
     * Serializes writeLog jobs, which share mappedBuffer, currentFile and mapFailed across IO
     * threads.
     */
    private val mutex = Mutex()

    init {
        launch {
            // Runs outside the mutex, so it may overlap the first writes.
            val date = Date((ClockUtils.timestampOffset(-offlineOutdatedThreshold)))
            deleteBefore(date)
        }
    }

    /**
     * 写日志。
     */
    fun writeLog(commonLog: CommonLog) = launch {
        // Locked outside the try so that finally unlocks only a held lock, including on the early
        // returns.
        mutex.lock()
        try {
            if (mapFailed) return@launch
            val bytes = "${commonLog.toJson()}\n".toByteArray()
            // The limit applies to the encoded bytes, newline included.
            if (bytes.size > maxEntrySize) {
                CommonLogger.logError("OfflineCommonLog: data size exceeds limit.")
                return@launch
            }
            try {
                write(bytes)
            } catch (e: MapFileException) {
                // Bytes copied before the failure stay in the file, leaving a partial line.
                mapFailed = true
                CommonLogger.logError("OfflineCommonLog: ${e.message ?: "Create mapped buffer failed."}")
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * 删除早于目标日期的离线日志文件。
     */
    fun deleteBefore(dateBefore: Date) {
        directoryOf(context).listFiles()
            ?.filter {
                // Names that do not parse with fileForDate's pattern are kept.
                val name = it.nameWithoutExtension.removePrefix("offline-log-")
                try {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(name)
                    // Parsing yields midnight of the file's day, so the cutoff day's own file is
                    // deleted once the cutoff is past midnight.
                    date.before(dateBefore)
                } catch (e: ParseException) {
                    false
                }
            }?.forEach {
                it.delete()
            }
    }

    private fun getMappedBuffer(): MappedByteBuffer {
        // The first call resumes inside the existing file via mapExistingBuffer.
        return (mappedBuffer?.run {
            if (!hasRemaining()) {
                // A full region is flushed, then the next is mapped at channel.size(); offset 0
                // means the file's end.
                force()
                mapNewBuffer(getCurrentFile(), bufferSize, 0)
            } else {
                this
            }
        } ?: mapExistingBuffer(getCurrentFile(), bufferSize)).also { mappedBuffer = it }
    }

    /**
     * 获取可写的日志文件。
     *
     * 如果已有当前日志文件，则直接返回这个日志文件。
     * 否则，返回当前日期的日志文件。
     */
    private fun getCurrentFile(): File {
        currentFile?.run {
            return this
        }
        return fileForDate(context).also { file ->
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: IOException) {
                // Both failures become MapFileException, the only type writeLog catches.
                throw MapFileException(e)
            } catch (e: SecurityException) {
                throw MapFileException(e)
            }
            currentFile = file
        }
    }

    /**
     * 返回离线日志文件对应的 [MappedByteBuffer]。
     */
    private fun mapNewBuffer(file: File, size: Int, offset: Int): MappedByteBuffer {
        try {
            /* getFreeSpace */
            if (file.freeSpace < DefaultConfig.offlineMinFreeSpace)
                throw MapFileException("Free space is too small.")
            // The size is checked only before mapping, so the file can exceed maxFileSize by one
            // region; the mapping stays valid after use closes the channel.
            return RandomAccessFile(file, "rw").channel.use { channel ->
                if (channel.size() < maxFileSize) {
                    // Mapping past the end grows the file by size zero bytes.
                    channel.map(
                        FileChannel.MapMode.READ_WRITE,
                        channel.size() - offset,
                        size.toLong()
                    )
                } else {
                    // Once the file reaches maxFileSize, this sets mapFailed and logging stops.
                    throw MapFileException("File size is too large.")
                }
            }
        } catch (e: SecurityException) {
            throw MapFileException(e)
        } catch (e: IOException) {
            throw MapFileException(e)
        }
    }

    /**
     * 返回离线日志文件对应的 [MappedByteBuffer].
     *
     * @param file 离线日志文件。
     */
    private fun mapExistingBuffer(file: File, size: Int): MappedByteBuffer {
        try {
            /* getFreeSpace */
            if (file.freeSpace < DefaultConfig.offlineMinFreeSpace)
                throw MapFileException("Free space is too small.")
            return RandomAccessFile(file, "rw").channel.use { channel ->
                if (channel.size() < maxFileSize) {
                    val readableSize = size.toLong()
                    // Maps the last size bytes, or starts at 0 when the file is shorter, growing
                    // the file to size bytes.
                    var buffer = channel.map(
                        FileChannel.MapMode.READ_WRITE,
                        max(channel.size() - readableSize, 0L),
                        readableSize
                    )
                    // With size 4096 and the last 100 bytes zero, writing resumes at 3996; a new
                    // empty file gives 0.
                    val lastDataPosition: Int = findUsedLength(buffer)
                    if (lastDataPosition < size) {
                        buffer.position(lastDataPosition)
                    } else {
                        // No trailing zero means the region is full, so a new region is mapped at
                        // the file's end.
                        buffer = channel.map(FileChannel.MapMode.READ_WRITE, channel.size(), size.toLong())
                    }
                    buffer
                } else {
                    throw MapFileException("File size is too large.")
                }
            }
        } catch (e: SecurityException) {
            throw MapFileException(e)
        } catch (e: IOException) {
            throw MapFileException(e)
        }
    }

    /**
     * 写入数据，当前映射区写满时映射新的区域。
     *
     * @throws MapFileException 创建内存映射文件时出错。
     */
    private fun write(bs: ByteArray) {
        var pos = 0
        while (pos < bs.size) {
            // Copies as much as the region holds: 300 bytes with 100 remaining go as 100, then 200
            // into a newly mapped region.
            val buffer = getMappedBuffer()
            val remaining = bs.size - pos
            val count = buffer.remaining().let { if (remaining < it) remaining else it }
            buffer.put(bs, pos, count)
            pos += count
        }
    }

    /**
     * 找出已写入的数据长度。
     */
    private fun findUsedLength(buffer: ByteBuffer): Int {
        // Absolute indexes assume capacity equals bufferSize. Each line ends in a newline, so
        // trailing zeros mark unwritten space, and an all-zero buffer gives 0.
        var position = bufferSize - 1
        while (position >= 0 && buffer.get(position) == 0.toByte()) {
            position--
        }
        return position + 1
    }

    companion object {

        internal fun directoryOf(context: Context): File {
            return File(context.filesDir, "offline-logs").also {
                if (!it.exists()) it.mkdirs()
            }
        }

        /**
         * Uses the same pattern deleteBefore parses, in the default locale and time zone.
         */
        internal fun fileForDate(context: Context, date: Date = Date()): File {
            return File(
                directoryOf(context),
                "offline-log-${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)}.log"
            )
        }
    }
}
