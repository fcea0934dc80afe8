/*
 * Buffers log records in a queue, then writes them in batches to one appending file per day on a
 * single daemon worker thread. The same worker deletes files past their age limit and, on request,
 * zips and uploads the day files. enqueue may be called from any thread. Timed processQueue runs,
 * upload tasks and the final shutdown flush are all tasks on that worker, so they run one after
 * another. getLogFile maps a timestamp to a cached path and a LogFileWriter, openSink opens that
 * writer's sink lazily, and closing a writer only drops its sink, so the next write reopens the
 * file.
 */
package app.hlog

import android.text.format.DateFormat
import android.util.Log
import logupload.SimpleLogUploader
import okio.BufferedSink
import okio.appendingSink
import okio.buffer
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import threading.NamedThread

internal class HLogFileManager(private val config: HLogConfig) {
    /**
     * Worker threads are daemons, so the JVM can exit without waiting for them; the final write
     * relies on the shutdown hook registered in start.
     */
    private val threadFactory = ThreadFactory { r ->
        NamedThread(r, "HLog-Worker", "\u200bcom.vallenix.horizon.hlog.HLogFileManager").apply {
            isDaemon = true
        }
    }

    /**
     * One thread runs every flush, cleanup and upload task in turn, so lastFlushTime and the
     * writers' sinks are touched from that thread except in shutdown's fallback close.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(threadFactory)
    /**
     * Unbounded; records wait here until a flush polls them.
     */
    private val pendingLogs = ConcurrentLinkedQueue<LogRecord>()
    /**
     * Keyed by absolute file path. An entry outlives its closed sink and is removed only after its
     * file is deleted.
     */
    private val writers = ConcurrentHashMap<String, LogFileWriter>()
    /**
     * Maps a UTC day start in milliseconds, computed in getLogFile, to the absolute path of that
     * day's file.
     */
    private val fileNameCache = ConcurrentHashMap<Long, String>()
    /**
     * Set by shutdown and never cleared. It stops timed flushes and new cleanups, but a forced
     * flush ignores it.
     */
    private val flushing = AtomicBoolean(false)
    private val schedulerStarted = AtomicBoolean(false)
    private val uploader = SimpleLogUploader(config)
    /**
     * Prevents overlapping uploads; every exit path of the upload task clears it.
     */
    private val uploading = AtomicBoolean(false)
    /**
     * Written only by flush on the worker and read by processQueue.
     */
    private var lastFlushTime = System.currentTimeMillis()

    fun start() {
        // Submitted before the scheduler starts, so on the single worker the cleanup runs before
        // the first timed flush.
        scheduleCleanup()
        startScheduler()

        // The hook flushes and closes writers when the JVM exits. After an explicit shutdown it
        // finds the flushing flag already set and does nothing.
        Runtime.getRuntime().addShutdownHook(
            NamedThread(
                { shutdownSafely() },
                "\u200bcom.vallenix.horizon.hlog.HLogFileManager"
            )
        )
    }

    /**
     * Keeps an exception from shutdown from escaping the hook thread.
     */
    private fun shutdownSafely() {
        try {
            shutdown()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error during shutdown: ${e.message}")
        }
    }

    fun enqueue(log: LogRecord) {
        try {
            // offer on this unbounded queue does not block; the catch only logs.
            pendingLogs.offer(log)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Failed to queue log: ${e.message}")
        }
    }

    fun shutdown() {
        // Only the first caller proceeds; later calls, including the shutdown hook, return at
        // once.
        if (flushing.compareAndSet(false, true)) {
            try {
                // The final flush is queued behind any running task on the worker, so it cannot
                // interleave with a timed flush or an upload's flush.
                val future = executor.submit { forceFlush() }
                try {
                    // Waits at most 2 seconds. On timeout or failure the writers are closed from
                    // this thread, so each writer's buffered bytes are flushed to disk by close.
                    future.get(2, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Error waiting for final flush: ${e.message}")
                    closeAllWriters()
                }

                uploader.shutdown()

                // Running tasks get 2 more seconds before being interrupted, and an interrupt
                // received while waiting is restored on the calling thread.
                executor.shutdown()
                try {
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow()
                    }
                } catch (ie: InterruptedException) {
                    executor.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            } catch (e: Exception) {
                // Any other failure falls back to closing writers and stopping the worker at once.
                Log.e(LOG_TAG, "Error during shutdown: ${e.message}")
                closeAllWriters()
                executor.shutdownNow()
            }
        }
    }

    private fun startScheduler() {
        // Guarded so that repeated start calls schedule only one polling task.
        if (schedulerStarted.compareAndSet(false, true)) {
            // The polling delay is config.flushIntervalMillis, the same value that processQueue
            // compares against time since the last flush.
            executor.scheduleWithFixedDelay(
                { processQueue() },
                config.flushIntervalMillis,
                config.flushIntervalMillis,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Work runs as a worker task. A call made while an upload is in progress returns without
     * invoking either callback.
     */
    fun upload(
        onProgress: (Float) -> Unit,
        onComplete: (Boolean) -> Unit
    ) {
        if (uploading.compareAndSet(false, true)) {
            executor.submit {
                try {
                    // A forced flush drains the whole queue first, so records enqueued before this
                    // task ran are already in the files.
                    flush(true)
                    // Files come back newest first. The temp archive ends in .zip, so it is never
                    // listed here or removed by cleanup.
                    val files = listLogFiles()
                    if (files.isEmpty()) {
                        uploading.set(false)
                        onComplete(false)
                        return@submit
                    }

                    // Empty or unreadable files are left out of the archive, so this upload never
                    // deletes them.
                    val validFiles = files.filter { file ->
                        file.exists() && file.canRead() && file.length() > 0
                    }

                    if (validFiles.isEmpty()) {
                        uploading.set(false)
                        onComplete(false)
                        return@submit
                    }

                    // With a current time of 1000 ms the name is hlog_1000_upload_temp.zip; the
                    // millisecond stamp separates attempts.
                    val tempZipPath = buildString {
                        append(FILE_PREFIX_NEW)
                        append("_")
                        append(System.currentTimeMillis())
                        append("_upload_temp")
                        append(".zip")
                    }
                    val tempZipFile = File(getLogDirectory(), tempZipPath)
                    // Lengths as archived; a file that grows afterwards is kept for the next upload.
                    val zippedLengths = validFiles.associateWith { it.length() }

                    tempZipFile.parentFile?.mkdirs()
                    if (tempZipFile.exists()) {
                        tempZipFile.delete()
                    }

                    try {
                        // On a zip failure the partial archive is deleted and every source file
                        // stays.
                        ZipUtils2.zipFiles(validFiles, tempZipFile)
                    } catch (e: IOException) {
                        Log.e(LOG_TAG, "Failed to zip log files: ${e.message}")
                        deleteTempFile(tempZipFile)
                        uploading.set(false)
                        onComplete(false)
                        return@submit
                    }

                    // The temp archive is deleted whatever the result. uploading is cleared only
                    // in this callback, so no second upload can start until the uploader reports
                    // back.
                    uploader.upload(
                        zipFile = tempZipFile,
                        onProgress = onProgress,
                        onComplete = { success ->
                            deleteTempFile(tempZipFile)
                            if (success) {
                                // For example, a file zipped at 4096 bytes that has grown to 4200
                                // fails this check and is kept for the next upload.
                                deleteUploaded(validFiles.filter { it.length() == zippedLengths[it] })
                            }

                            uploading.set(false)
                            onComplete(success)
                        }
                    )
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Failed to upload log: ${e.message}")
                    uploading.set(false)
                    onComplete(false)
                }
            }
        }
    }

    /**
     * Runs every flushIntervalMillis. Once shutdown has begun it returns without flushing.
     */
    private fun processQueue() {
        if (flushing.get()) {
            schedulerStarted.set(false)
            return
        }

        try {
            val now = System.currentTimeMillis()
            val queueSize = pendingLogs.size
            val timeSinceLastFlush = now - lastFlushTime

            // With flushIntervalMillis 5000: 12 records 6000 ms after the last flush trigger a
            // flush, 12 records after 3000 ms do not, and 10000 records flush at once. The
            // queueSize > 0 checks keep an empty queue from flushing.
            if ((queueSize > 0 && queueSize >= MAX_QUEUE_SIZE) ||
                (queueSize > 0 && timeSinceLastFlush >= config.flushIntervalMillis)
            ) {
                flush()
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error in log processor: ${e.message}")
        }
    }

    /**
     * Polls a batch from the queue and hands it to writeGrouped. Non-forced calls stop once
     * shutdown has begun.
     */
    private fun flush(force: Boolean = false) {
        if (pendingLogs.isEmpty() || (flushing.get() && !force)) {
            return
        }

        // A normal flush takes at most 10000 records, so 25000 queued leaves 15000 for later runs.
        // A forced flush takes the size seen now and repeats until the queue is empty.
        val size = if (force) {
            pendingLogs.size
        } else {
            minOf(pendingLogs.size, MAX_QUEUE_SIZE)
        }

        if (size <= 0) {
            return
        }

        val logs = ArrayList<LogRecord>(size)

        try {
            for (i in 0 until size) {
                // size is only a snapshot, so a poll returning null ends the batch early.
                val log = pendingLogs.poll() ?: break
                logs.add(log)
            }

            if (logs.isNotEmpty()) {
                writeGrouped(logs)

                // a forced flush keeps going until the queue is drained
                if (force && pendingLogs.isNotEmpty()) {
                    flush(true)
                } else {
                    // lastFlushTime moves only after a normal flush or once a forced flush has
                    // found the queue empty.
                    lastFlushTime = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Failed to flush logs: ${e.message}")
        }
    }

    private fun forceFlush() {
        flush(true)
        closeAllWriters()
    }

    /**
     * Splits a batch by the day file of each record's timestamp. Records whose file cannot be
     * created are left out of the write.
     */
    private fun writeGrouped(logs: List<LogRecord>) {
        if (logs.isEmpty()) {
            return
        }

        val groupedLogs = logs.groupBy { log ->
            getLogFile(log.timeMillis) ?: return@groupBy null
        }.filterKeys { it != null }

        groupedLogs.forEach { (file, entries) ->
            file?.let { writeToFile(it, entries) }
        }
    }

    /**
     * Writes every entry to the file's sink and flushes it, making at most MAX_RETRY_COUNT
     * attempts. After a failed attempt the writer's sink is closed, so the next attempt reopens
     * the file.
     */
    private fun writeToFile(file: File, logs: List<LogRecord>) {
        val key = file.absolutePath
        var success = false
        var attempts = 0

        while (!success && attempts < MAX_RETRY_COUNT) {
            try {
                val sink = openSink(file)
                logs.forEach { log ->
                    sink.writeUtf8(log.toString())
                }
                sink.flush()
                success = true
            } catch (e: Exception) {
                closeWriter(key)
                attempts++

                Log.e(
                    LOG_TAG,
                    "Failed to write logs (attempt $attempts): ${e.message}"
                )

                if (attempts >= MAX_RETRY_COUNT) {
                    break
                }

                try {
                    // Backoff grows linearly: 100 ms after the first failure and 200 ms after the
                    // second. The third failure ends the loop, and the batch is not written.
                    Thread.sleep(attempts * RETRY_DELAY_MS)
                } catch (ie: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                }
            }
        }
    }

    /**
     * Skipped once shutdown has begun. It runs once per start call, not periodically.
     */
    private fun scheduleCleanup() {
        if (!flushing.get()) {
            executor.submit {
                try {
                    cleanExpiredLogs()
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Error cleaning expired logs: ${e.message}")
                }
            }
        }
    }

    private fun cleanExpiredLogs() {
        try {
            val now = System.currentTimeMillis()
            // Age limit is maxFileAgeDays. With 7, a log file not modified for more than 7 days
            // is deleted.
            val expireDurationMillis = TimeUnit.DAYS.toMillis(config.maxFileAgeDays.toLong())
            val logDir = getLogDirectory()
            // Only names with the hlog_ prefix and .log suffix match, so other files in the
            // directory, including a leftover upload archive, are kept.
            logDir.listFiles()?.forEach { file ->
                if (file.name.startsWith(FILE_PREFIX_NEW) &&
                    file.name.endsWith(FILE_SUFFIX) &&
                    (now - file.lastModified()) > expireDurationMillis
                ) {
                    val key = file.absolutePath
                    // The sink is closed before the delete. Map entries are removed only if the
                    // delete succeeds, so a file that failed to delete is tried again by a later
                    // cleanup.
                    closeWriter(key)
                    if (file.delete()) {
                        removeWriter(key)
                        removeFileCacheEntry(key)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error cleaning up logs: ${e.message}")
        }
    }

    /**
     * Iterates over a copy so the map can change meanwhile. Writers stay in the map, with null
     * sinks.
     */
    private fun closeAllWriters() {
        writers.values.toList().forEach { writer ->
            writer.close()
        }
    }

    private fun listLogFiles(): List<File> {
        try {
            // listFiles yields null when the directory cannot be read, and that case becomes an
            // empty list below.
            val files = getLogDirectory().listFiles { file ->
                file.name.startsWith(FILE_PREFIX_NEW) &&
                        file.name.endsWith(FILE_SUFFIX)
            }

            return files?.sortedWith(Comparator.comparingLong<File> { it.lastModified() }.reversed())
                ?: emptyList()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error listing log files: ${e.message}")
            return emptyList()
        }
    }

    /**
     * A file that is already gone still has its writer and cache entries removed.
     */
    private fun deleteUploaded(files: List<File>) {
        try {
            files.forEach { file ->
                // a file that could not be deleted keeps its writer and cache entry
                if (file.exists() && !file.delete()) {
                    return@forEach
                }
                removeWriter(file.absolutePath)
                removeFileCacheEntry(file.absolutePath)
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error cleaning up valid log file: ${e.message}", e)
        }
    }

    private fun deleteTempFile(file: File) {
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error cleaning up temp file: ${e.message}", e)
        }
    }

    /**
     * Creates config.logDir on demand; this method does not check whether mkdirs succeeded.
     */
    private fun getLogDirectory(): File {
        return config.logDir.apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    private fun removeWriter(key: String) {
        writers.remove(key)
    }

    private fun removeFileCacheEntry(key: String) {
        // Scans the cache by value because it is keyed by day, not by path.
        val entry = fileNameCache.entries.find { it.value == key }
        if (entry != null) {
            fileNameCache.remove(entry.key)
        }
    }

    private fun closeWriter(key: String) {
        writers[key]?.close()
    }

    private fun getLogFile(timestamp: Long): File? {
        // Rounds down to a UTC day boundary, e.g. 90,000,000 % 86,400,000 = 3,600,000, giving key
        // 86,400,000. The name itself comes from config.fileNameFormat applied to the full
        // timestamp.
        val dayTimestamp = timestamp - (timestamp % MILLIS_PER_DAY)
        var cachedFileName = fileNameCache[dayTimestamp]

        if (cachedFileName == null) {
            val dateStr = DateFormat.format(config.fileNameFormat, timestamp).toString()
            val candidatePath = buildString {
                append(FILE_PREFIX_NEW)
                append(dateStr)
                append(FILE_SUFFIX)
            }
            val newPath = File(getLogDirectory(), candidatePath).absolutePath

            // If two callers race, putIfAbsent keeps whichever path was stored first.
            cachedFileName = fileNameCache.putIfAbsent(dayTimestamp, newPath) ?: newPath
        }

        val fileKey = cachedFileName
        var writer = writers[fileKey]

        if (writer == null) {
            val file = File(fileKey)
            if (!file.exists()) {
                try {
                    file.parentFile?.mkdirs()
                    // If the file cannot be created this returns null, and writeGrouped leaves
                    // those records out.
                    file.createNewFile()
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Failed to create log file: ${e.message}")
                    return null
                }
            }

            val newWriter = LogFileWriter(file)

            // The same race handling applies to writers. A new writer starts with no sink, and
            // openSink opens it later.
            writer = writers.putIfAbsent(fileKey, newWriter) ?: newWriter
        }

        return writer.file
    }

    /**
     * Reuses the writer's open sink. Otherwise it opens the file for appending and stores the sink
     * on the existing writer or on a new one.
     */
    private fun openSink(file: File): BufferedSink {
        val key = file.absolutePath
        val writer = writers[key]

        return writer?.sink ?: run {
            val source = file.appendingSink()
            val bufferedSink = source.buffer()

            if (writer != null) {
                writer.sink = bufferedSink
            } else {
                val newWriter = LogFileWriter(file)
                newWriter.sink = bufferedSink
                writers[key] = newWriter
            }

            bufferedSink
        }
    }

    /**
     * Pairs a file with its sink. A null sink means the next openSink opens the file again.
     */
    private class LogFileWriter(
        val file: File,
        var sink: BufferedSink? = null
    ) {
        fun close() {
            sink?.let { sink ->
                try {
                    sink.flush()
                    sink.close()
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Error closing writer: ${e.message}")
                } finally {
                    // Cleared even when flush or close throws, so a failed sink is never reused.
                    this.sink = null
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "HLog-TAG"
        private const val FILE_PREFIX_NEW = "hlog_"
        private const val FILE_SUFFIX = ".log"
        /**
         * Caps the batch size of a normal flush and is the queue length that triggers an early
         * flush.
         */
        private const val MAX_QUEUE_SIZE = 10000
        private const val MAX_RETRY_COUNT = 3
        private const val RETRY_DELAY_MS = 100L
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        private const val MILLIS_PER_DAY = 86400000L
    }
}
