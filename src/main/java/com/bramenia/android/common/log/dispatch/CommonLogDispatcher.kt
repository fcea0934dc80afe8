/*
 * Batches log entries in an in-memory buffer, uploads them on a timer, and keeps failed uploads in
 * persistent storage to retry later. Logs, common-state changes and flush ticks all go through one
 * unbounded channel, which one coroutine handles in order. A separate timer sends upload ticks
 * through a one-slot channel to a second coroutine that re-sends persisted batches. A mutex keeps
 * persister reads, writes and cleanup from overlapping. Construction starts everything, and stop()
 * ends it.
 */
package com.bramenia.android.common.log.dispatch

import app.state2.CommonState
import app.state2.Observable
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.carp.dispatcher.CarpBuffer
import com.bramenia.android.common.log.LoggerHolder
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.persist.CommonLogPersister
import com.bramenia.android.common.log.utils.ClockUtils
import com.bramenia.android.common.log.utils.entryToBytes
import timer.NamedTimer
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CommonLogDispatcher(
    private val store: CarpBuffer,
    private val uploader: Uploader,
    private val persister: CommonLogPersister,
    commonStateObservable : Observable<CommonState>,
    private val maxEntrySize : Int = DefaultConfig.singleLogMaxSize,
    private val batchSize : Int = DefaultConfig.cacheCapacity,
    private val flushIntervalMillis: Long = DefaultConfig.cacheUploadInterval,
    private val maxUploadCount: Int = DefaultConfig.retryQuantity,
    private val uploadIntervalMillis: Long = DefaultConfig.retryUploadInterval,
    private val retentionMillis: Long = DefaultConfig.persistOutdatedThreshold
) : CoroutineScope {

    /**
     * Encoded header for the latest common state. The first observed state sets it directly; later
     * states go through the cache channel so header changes stay ordered with the log entries
     * around them.
     */
    private lateinit var currentHeader: ByteArray
    /**
     * Set when the header changes and cleared once that header has been written ahead of an entry.
     */
    private var headerPending : Boolean = false

    sealed class CacheAction {
        class LogAction(val commonLog: CommonLog) : CacheAction()
        class CommonStateAction(val commonState: CommonState) : CacheAction()
        object FlushAction : CacheAction()
    }

    sealed class StorageAction {
        object UploadAction : StorageAction()
    }

    /**
     * Property initializers run in declaration order, so scope already exists when the init block
     * launches coroutines through this context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = CoroutineScope(Dispatchers.Default)
    private val timer: Timer = NamedTimer("CommonLogTimer", true, "\u200bcom.bramenia.android.common.log.dispatch.CommonLogDispatcher")

    /**
     * Unlimited capacity means trySend from the observer, the timer and enqueueLog does not fail
     * for lack of room.
     */
    private val cacheChannel: Channel<CacheAction> by lazy { Channel(capacity = Channel.UNLIMITED) }
    /**
     * With one slot, upload ticks coalesce: while one is pending, further trySend calls fail and
     * those ticks are dropped.
     */
    private val storageChannel: Channel<StorageAction> by lazy { Channel(1) }

    //防止持久化数据的读写与删除操作同时进行
    private val persisterMutex: Mutex by lazy { Mutex() }

    /**
     * Cleanup and both consumer loops are launched on the scope; the observer and timers only post
     * to channels.
     */
    init {
        cleanData()
        commonStateObservable.addObserver {
            if(!::currentHeader.isInitialized) {
                currentHeader = encodeHeader(it)
            }
            else {
                cacheChannel.trySend(CacheAction.CommonStateAction(it))
            }
        }
        startTimers()
        handleCacheActions()
        handleStorageActions()
    }

    /**
     * One consumer means header updates, appends and flushes never run at the same time, and the
     * buffer is touched only here.
     */
    private fun handleCacheActions() = launch {
        for (action in cacheChannel) {
            when (action) {
                is CacheAction.CommonStateAction -> updateHeader(action.commonState)
                is CacheAction.LogAction -> addLog(action.commonLog)
                CacheAction.FlushAction -> uploadStoredLogs()
            }
        }
    }

    private fun handleStorageActions() = launch {
        for (action in storageChannel) {
            when (action) {
                CommonLogDispatcher.StorageAction.UploadAction -> uploadFromPersister()
            }
        }
    }

    private suspend fun updateHeader(commonState: CommonState) {
        withContext(Dispatchers.Default) {
            currentHeader = encodeHeader(commonState)
            headerPending = true
        }
    }

    /**
     * Clears persisted data older than the retention window, taking the lock so it cannot overlap
     * put, peek or remove.
     */
    private fun cleanData() = launch(Dispatchers.IO) {
        val timestampOffset = ClockUtils.timestampOffset(-retentionMillis)
        persisterMutex.withLock {
            persister.clearOutdatedData(timestampOffset)
        }
    }

    private fun startTimers() {
        // Flush ticks start at once and repeat every flushIntervalMillis. Upload ticks first fire
        // after one uploadIntervalMillis.
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    cacheChannel.trySend(CacheAction.FlushAction)
                }
            },
            0,
            flushIntervalMillis,
        )
        val uploadTask = object : TimerTask() {
            override fun run() {
                storageChannel.trySend(StorageAction.UploadAction)
            }
        }
        timer.scheduleAtFixedRate(uploadTask,uploadIntervalMillis,uploadIntervalMillis)
    }

    private suspend fun uploadStoredLogs() {
        // A null poll means nothing is buffered, so there is nothing to upload.
        val blob = store.poll() ?: return
        uploadCacheData(blob)
    }

    private suspend fun uploadCacheData(data: ByteArray) {
        withContext(Dispatchers.IO) {
            val uploadResult = uploader.upload(data)
            // Only FAIL is kept for retry. SUCCESS and ERROR both drop the data.
            if (uploadResult == Uploader.Result.FAIL) {
                persisterMutex.withLock {
                    persister.put(data)
                }
            }
        }
    }

    private suspend fun uploadFromPersister() {
        withContext(Dispatchers.IO) {
            // The lock covers only the peek, so put and cleanup can proceed during the network
            // call.
            val result = persisterMutex.withLock {  persister.peek(maxUploadCount, batchSize) }
            val blob = result.first ?: return@withContext
            val ids = result.second
            val uploadResult = uploader.upload(blob)
            // Rows are removed on SUCCESS or ERROR. On FAIL they stay for the next upload tick.
            if (uploadResult == Uploader.Result.SUCCESS || uploadResult == Uploader.Result.ERROR) {
                persisterMutex.withLock {
                    persister.remove(ids)
                }
            }
        }
    }

    /**
     * Adds the given [log] to the log queue.
     */
    fun enqueueLog(log: CommonLog) {
        cacheChannel.trySend(CacheAction.LogAction(log))
    }

    private suspend fun addLog(log: CommonLog) {
        withContext(Dispatchers.Default) {
            val logEntry = log.toProto()
            val serializedSize = logEntry.serializedSize
            // An oversized entry is reported by its url and discarded, not truncated.
            if (serializedSize > maxEntrySize) {
                LoggerHolder.logger?.onMessage(logEntry.url)
                return@withContext
            }
            // The header is written before the entry when the common state changed or the buffer is empty
            val entryHasHeader = headerPending || store.isEmpty()
            val entryBytes = logEntry.entryToBytes()
            if (entryHasHeader) {
                // Header and entry are checked together so a header is never written without its
                // entry. For example, a 40-byte header and a 200-byte entry need 240 free bytes.
                if (!store.canFit(currentHeader.size + entryBytes.size)) {
                    LoggerHolder.logger?.onComplete()
                    return@withContext
                }
                store.offer(currentHeader)
                store.offer(entryBytes)
                // Cleared only after both writes. If the pair did not fit, headerPending stays set
                // and the next entry tries the header again.
                headerPending = false
            } else {
                if (!store.canFit(entryBytes.size)) {
                    LoggerHolder.logger?.onComplete()
                    return@withContext
                }
                store.offer(entryBytes)
            }
        }
    }

    /**
     * Cancelling the timer stops new ticks. Cancelling the scope ends both consumer loops and any
     * pending cleanup.
     */
    internal fun stop() {
        timer.cancel()
        cancel()
    }
}
