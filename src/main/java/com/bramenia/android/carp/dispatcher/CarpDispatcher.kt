/*
 * Collects log entries into a buffer, each batch prefixed with an encoded header built from the
 * latest common state, and uploads it on a timer. Three inputs feed it: the common-state observer,
 * two timer tasks, and the entry actions, which all post to channels. Two coroutine loops consume
 * those channels one message at a time, so header changes, entries and uploads are handled in the
 * order they arrive. Batches whose upload fails go to the persister, which the retry loop later
 * reads under a mutex shared with the failure path.
 */
package com.bramenia.android.carp.dispatcher

import app.state2.CommonState
import app.state2.Observable
import com.bramenia.android.carp.CarpConfig
import com.bramenia.android.carp.proto.CarpProto.Entry
import com.bramenia.android.carp.utils.entryToBytes
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Buffers log entries behind the current header and uploads them periodically;
 * failed uploads are persisted and retried later.
 */
class CarpDispatcher(
    private val store: CarpBuffer,
    private val uploader: Uploader,
    private val persister: Persister,
    commonStateObservable: Observable<CommonState>,
    private val config: CarpConfig
) : CoroutineScope {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Launches started from this class run in the private scope on the default dispatcher, so
     * cancelling this scope in close stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val timer = Timer("CarpTimer", true)
    /**
     * Unlimited capacity means offer from the observer or timer succeeds while the channel is
     * open.
     */
    private val cacheChannel by lazy { Channel<CacheAction>(Channel.UNLIMITED) }
    /**
     * Capacity one keeps at most one flush waiting, so extra timer ticks during a slow retry are
     * dropped by offer.
     */
    private val storageChannel by lazy { Channel<StorageAction>(1) }
    private val persisterMutex by lazy { Mutex() }
    private lateinit var currentHeader : ByteArray
    /**
     * Set when a new header has not yet been written to the store, so the next entry writes it
     * first.
     */
    private var headerReady : Boolean = false

    init {
        cleanData()
        commonStateObservable.addObserver {
            // The first state sets the header directly so entries have a header; later states are
            // queued so they are ordered with entries.
            if (::currentHeader.isInitialized) {
                cacheChannel.offer(CacheAction.CommonStateAction(it))
            } else {
                currentHeader = HeaderEncoder.encode(it)
            }
        }
        startTimers()
        handleCacheActions()
        handleStorageActions()
    }

    private suspend fun updateHeader(commonState: CommonState) {
        return withContext(Dispatchers.Default) {
            currentHeader = HeaderEncoder.encode(commonState)
            headerReady = true
        }
    }



    fun close() {
        timer.cancel()
        // The timer is cancelled first so no task offers into channels after the scope is
        // cancelled.
        cancel();
    }

    private fun handleCacheActions() = launch {
        for (event in cacheChannel) {
            when (event) {
                is CacheAction.CommonStateAction -> updateHeader(event.commonState)
                CacheAction.UploadAction -> uploadStoredData()
                is CacheAction.EntryAction -> addLog(event.entry)
            }
        }
    }

    private fun handleStorageActions() = launch {
        for (event in storageChannel) {
            when (event) {
                StorageAction.FlushAction -> uploadFromPersister()
            }
        }
    }

    private fun startTimers() {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The zero delay makes the first cache upload run right away, then once every
                // cacheUploadInterval.
                cacheChannel.offer(CacheAction.UploadAction)
            }
        }, 0, config.cacheUploadInterval)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                storageChannel.offer(StorageAction.FlushAction)
            }
        }, config.retryUploadInterval, config.retryUploadInterval)
    }

    private fun uploadStoredData() {
        val data = store.poll()
        // A null poll means nothing is buffered, so no upload is started.
        data?.also(this::uploadCachedData)
    }

    /**
     * Runs in its own coroutine so the cache loop does not wait on the network; a failed batch is
     * saved for the retry loop.
     */
    private fun uploadCachedData(data: ByteArray) = launch(Dispatchers.IO) {
        val ret = uploader.upload(data)
        if (ret == Uploader.Result.FAIL)
            persisterMutex.withLock {
                persister.saveData(data)
            }
    }

    private suspend fun uploadFromPersister() {
        withContext(Dispatchers.IO) {
            val (data, entries) = persisterMutex.withLock {
                persister.uploadBatch(
                    config.retryQuantity,
                    config.cacheCapacity
                )
            }
            data ?: return@withContext
            val ret = uploader.upload(data)
            // Only these two results trigger saveEntries; any other result skips it.
            if (ret == Uploader.Result.SUCCESS || ret == Uploader.Result.ERROR)
                persisterMutex.withLock {
                    persister.saveEntries(entries)
                }
        }
    }


    private suspend fun addLog(entry: Entry) {
        return withContext(Dispatchers.Default) {
            val data = entryToBytes(entry)
            // The header goes in before the entry when it changed or when the store is empty, so
            // each batch starts with one.
            if(headerReady || store.isEmpty()) {
                // For example, a 40-byte header and a 100-byte entry need 140 free bytes;
                // otherwise the buffered batch is uploaded first.
                if (!store.canFit(currentHeader.size + data.size))
                    uploadStoredData()
                store.offer(currentHeader)
                store.offer(data)
                headerReady = false
            } else {
                if (!store.canFit(data.size)) {
                    uploadStoredData()
                    // After the buffered batch is uploaded, the header is written again so the new
                    // batch also begins with it.
                    store.offer(currentHeader)
                }
                store.offer(data)
            }
        }
    }

    private fun cleanData() = launch(Dispatchers.IO) {
        // With a threshold of two days in milliseconds, data before midnight two days ago is
        // deleted.
        persister.deleteBefore(startOfDay(-config.outdatedThreshold))
    }

    sealed class CacheAction {
        object UploadAction : CacheAction()
        class CommonStateAction(val commonState: CommonState) : CacheAction()
        sealed class EntryAction : CacheAction() {
            abstract val entry: Entry
        }
    }


    sealed class StorageAction {
        object FlushAction : StorageAction()
    }

    companion object {
        // Start of the day that lies `offset` milliseconds from now.
        private fun startOfDay(offset: Long) : Long {
            val calendar= Calendar.getInstance()
            // The offset is applied before the fields are zeroed, so the result is the midnight of
            // the shifted day.
            calendar.timeInMillis += offset
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }
    }
}
