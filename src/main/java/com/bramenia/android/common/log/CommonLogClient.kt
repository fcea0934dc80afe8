/*
 * init builds the uploader, dispatcher and offline storage on a background coroutine, then sets
 * started and replays the stash in arrival order. log checks started under the stash lock to
 * choose between stashing and dispatching. Each log reaches exactly one sink, chosen by its
 * enabled flag.
 */
package com.bramenia.android.common.log

import android.content.Context
import app.carp.cache.MemoryCarpBuffer
import app.state2.CommonState
import app.state2.Observable
import com.bramenia.android.carp.IdGenerator
import com.bramenia.android.carp.SequenceIdGenerator
import com.bramenia.android.common.log.dispatch.CommonLogDispatcher
import com.bramenia.android.common.log.offline.OfflineStorage
import com.bramenia.android.common.log.persist.CommonLogPersister
import com.bramenia.android.common.log.upload.CommonLogUploader
import com.bramenia.android.common.log.utils.CommonLogger
import com.bramenia.android.common.log.utils.RequestCommonParams
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import time.Clock

/**
 * 通用日志客户端: online logs go to the dispatcher (buffered, uploaded, persisted on failure),
 * logs built enabled go to the offline files. Logs sent before [init] wait in a bounded stash.
 */
object CommonLogClient {

    private const val SDK_VERSION = "3.0.2"

    /**
     * init launches here on Dispatchers.Default, so it returns a Job at once and the pipeline
     * exists only later; logs sent before it finishes are stashed.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    internal val mutex = Mutex()

    internal val started = AtomicBoolean(false)

    internal var dispatcher: CommonLogDispatcher? = null

    private var offlineStorage: OfflineStorage? = null

    /**
     * Until init replaces it, timestamps read through getClock come from System.currentTimeMillis.
     */
    private var clock: Clock = Clock { System.currentTimeMillis() }

    private var seqIdGenerator: IdGenerator = SequenceIdGenerator()

    private val pendingLogs = LinkedList<CommonLog>()

    fun getClock(): Clock = clock

    fun getSeqIdGenerator(): IdGenerator = seqIdGenerator

    /**
     * Starts the pipeline once; later calls log an error. Non-empty [hosts] replace the default
     * log servers.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        clock: Clock,
        isOnline: Boolean,
        observable: Observable<CommonState>,
        hosts: List<String> = emptyList()
    ) = scope.launch {
        // A second init waits for the mutex, then finds started set and only logs the error, so
        // the pipeline is built once.
        mutex.withLock {
            if (started.get()) {
                CommonLogger.logError("CommonLog had already initialized!")
                return@withLock
            }
            this@CommonLogClient.clock = clock
            val params = RequestCommonParams(observable, SDK_VERSION)
            // With custom hosts, the same list goes in as both arguments.
            val host = if (hosts.isEmpty()) CommonLogHost() else CommonLogHost(hosts, hosts)
            val uploader = CommonLogUploader(host.getStreamUrl(context, isOnline, params))
            dispatcher = CommonLogDispatcher(
                MemoryCarpBuffer(DefaultConfig.cacheCapacity),
                uploader,
                CommonLogPersister(context, isOnline),
                observable
            )
            offlineStorage = OfflineStorage(context)
            // started is set under the same stash lock that log takes. Each log is therefore
            // either stashed before this copy or sees started and dispatches itself, and none
            // falls in between.
            val stashed = synchronized(pendingLogs) {
                started.set(true)
                pendingLogs.toList().also { pendingLogs.clear() }
            }
            stashed.forEach { dispatch(it) }
        }
    }

    @JvmStatic
    fun log(log: CommonLog) {
        synchronized(pendingLogs) {
            if (!started.get()) {
                // The oldest stashed log makes room for the newest.
                if (pendingLogs.size >= DefaultConfig.stashCacheLimit) {
                    pendingLogs.removeFirst()
                }
                pendingLogs.addLast(log)
                return
            }
        }
        dispatch(log)
    }

    private fun dispatch(log: CommonLog) {
        // Both sinks are assigned before started is set, so for logs that reach here the null
        // checks skip nothing.
        if (log.enabled) {
            offlineStorage?.writeLog(log)
        } else {
            dispatcher?.enqueueLog(log)
        }
    }
}
