/*
 * Batches serialized Frog records into a snapshot cache and uploads them, keeping failed uploads
 * in a repository for later retries. New data, leftover bytes and upload triggers all pass through
 * one unbounded cache channel, and a single coroutine takes them in order, so appends and cache
 * uploads never overlap. A second channel feeds retry triggers from storage. Two daemon timer
 * tasks post both kinds of trigger on a fixed schedule. A mutex wraps each repository call, so the
 * cache path's put and the retry path's peek and delete don't interleave.
 */
package com.bramenia.android.frog.dispatch

import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.cache.SnapshotCache
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.persistence.FrogRepository
import com.bramenia.android.frog.proto.`FrogProto$Frog` as Frog
import com.bramenia.android.frog.upload.Uploader
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.frog.utils.toByteArray as serializeFrog
import timer.NamedTimer
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class Dispatcher(
    val cache: SnapshotCache,
    val uploader: Uploader,
    val storage: FrogRepository,
    val config: FrogConfig,
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Default)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val timer: Timer = NamedTimer("FrogTimer", true, "\u200bcom.bramenia.android.frog.dispatch.Dispatcher")
    /**
     * Unbounded, so trySend from callers and the timer fails only once the channel is closed.
     */
    private val cacheChannel = Channel<CacheAction>(Channel.UNLIMITED)
    /**
     * Capacity one: a retry trigger posted while another is still buffered is dropped, so triggers
     * can't pile up behind a slow retry.
     */
    private val storageChannel = Channel<StorageAction>(1)
    private val mutex = Mutex()

    /**
     * The channels buffer, so the timers and the restored snapshot can post before the consumer
     * coroutines are launched.
     */
    init {
        scheduleTimers()
        restorePendingCache()
        handleCacheActions()
        handleStorageActions()
    }

    fun submitData(data: Frog) {
        // The trySend result is ignored, so submission never blocks or throws here.
        cacheChannel.trySend(CacheAction.DataAction(data))
    }

    /**
     * Stops only the periodic triggers; the consumer coroutines keep taking queued actions.
     */
    fun cancelTimer() {
        timer.cancel()
    }

    fun requestCacheUpload() {
        cacheChannel.trySend(CacheAction.CacheTrigger)
    }

    /**
     * Each action, including a network upload, finishes before the next one is received.
     */
    private fun handleCacheActions() = launch {
        for (action in cacheChannel) {
            when (action) {
                is CacheAction.DataAction -> addDataToCache(action.data)
                is CacheAction.CachedBytesAction -> uploadCacheData(action.data)
                CacheAction.CacheTrigger -> triggerCacheUploading()
            }
        }
    }

    private fun handleStorageActions() = launch {
        for (action in storageChannel) {
            when (action) {
                StorageAction.StorageTrigger -> triggerStorageUploading()
            }
        }
    }

    /**
     * Timer periods are in milliseconds. For example, with cacheUploadInterval 30000 and
     * uploadLegacyCacheWhenStartUp true, the first cache trigger fires at once and then every
     * 30000 ms.
     */
    private fun scheduleTimers() {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                cacheChannel.trySend(CacheAction.CacheTrigger)
            }
        }, if (config.uploadLegacyCacheWhenStartUp) 0 else config.cacheUploadInterval, config.cacheUploadInterval)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                storageChannel.trySend(StorageAction.StorageTrigger)
            }
        }, config.retryUploadInterval, config.retryUploadInterval)
    }

    /**
     * The snapshot is cleared after it is queued, so a second call finds nothing and can't queue
     * the same bytes twice.
     */
    fun restorePendingCache() {
        cache.snapshot?.let {
            cacheChannel.trySend(CacheAction.CachedBytesAction(it))
            cache.snapshot = null
        }
    }

    private suspend fun triggerCacheUploading() = withContext(Dispatchers.IO) {
        // A null result from clearSnapshot means there is nothing pending, and no upload happens.
        cache.clearSnapshot()?.let { uploadCacheData(it) }
    }

    suspend fun triggerStorageUploading() = withContext(Dispatchers.IO) {
        // Only the peek holds the lock; the token returned with the packet later deletes exactly
        // the peeked entries.
        val (packet, token) = mutex.withLock {
            storage.peek(config.retryQuantity, config.retryCapacity)
        }
        if (packet == null) return@withContext
        FrogDebugLogger.info("Take out storage data to upload.") {
            appendPacket(packet)
        }
        uploadFromStorage(packet, token)
    }

    /**
     * When loadSnapshot rejects the new size, the pending cache is uploaded first, and the save is
     * then tried anyway. A failed save is only logged, so that record is lost.
     */
    suspend fun addDataToCache(data: Frog) = withContext(Dispatchers.Default) {
        val bytes = data.serializeFrog()
        if (!cache.loadSnapshot(bytes.size)) {
            // 主动触发一条待发送缓存数据的上传
            triggerCacheUploading()
        }
        if (cache.saveSnapshot(bytes)) {
            FrogDebugLogger.info("Append data to cache.") {
                appendFrog(data)
            }
        } else {
            FrogDebugLogger.error("Append data to cache failed!") {
                appendFrog(data)
            }
        }
    }

    /**
     * SUCCESS only logs, FAIL stores the packet under the mutex for a later retry, and ERROR drops
     * it.
     */
    private suspend fun uploadCacheData(data: ByteArray) = withContext(Dispatchers.IO) {
        val packet = FrogPacket(data)
        FrogDebugLogger.info("Take out cache data to upload.") {
            appendPacket(packet)
        }
        when (uploader.upload(packet)) {
            Uploader.Result.SUCCESS -> {
                FrogDebugLogger.info("Upload cache data success.") {
                    appendPacket(packet)
                }
            }
            Uploader.Result.FAIL -> {
                FrogDebugLogger.info("Upload cache data failed, save to storage.") {
                    appendPacket(packet)
                }
                mutex.withLock {
                    storage.put(packet)
                }
            }
            Uploader.Result.ERROR -> {
                FrogDebugLogger.info("Upload cache data encounter error, drop it") {
                    appendPacket(packet)
                }
            }
        }
    }

    /**
     * SUCCESS and ERROR both delete the peeked entries by token; FAIL keeps them for the next
     * retry trigger.
     */
    suspend fun uploadFromStorage(packet: FrogPacket, token: FrogRepository.Marker) =
        withContext(Dispatchers.IO) {
            when (uploader.upload(packet)) {
                Uploader.Result.SUCCESS -> {
                    FrogDebugLogger.info("Upload storage data success.") {
                        appendPacket(packet)
                    }
                    mutex.withLock {
                        storage.deleteByPeekToken(token)
                    }
                }
                Uploader.Result.FAIL -> {
                    FrogDebugLogger.info("Upload storage data failed.") {
                        appendPacket(packet)
                    }
                }
                Uploader.Result.ERROR -> {
                    FrogDebugLogger.info("Upload storage data encounter error, drop it") {
                        appendPacket(packet)
                    }
                    mutex.withLock {
                        storage.deleteByPeekToken(token)
                    }
                }
            }

        }

    /**
     * DataAction carries a new record to append, CachedBytesAction carries already-serialized
     * snapshot bytes to upload, and CacheTrigger flushes the current snapshot.
     */
    sealed class CacheAction {
        class DataAction(val data: Frog) : CacheAction()
        class CachedBytesAction(val data: ByteArray) : CacheAction()
        object CacheTrigger : CacheAction()
    }

    sealed class StorageAction {
        object StorageTrigger : StorageAction()
    }
}
