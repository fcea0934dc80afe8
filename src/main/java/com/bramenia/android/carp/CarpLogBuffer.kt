/*
 * Holds log components in a bounded FIFO queue and replays them through logItem on flush.
 * enqueueItem adds items under a lock on the queue and evicts the oldest one once the queue
 * reaches the configured maximum. flush copies the queue, logs each item, then clears it while
 * still holding that lock. logItem does nothing once disabled is set. Otherwise it builds an id
 * from the next sequence number and the clock time.
 */
package com.bramenia.android.carp

import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.utils.CarpLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

internal object CarpLogBuffer {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()
    private var started = AtomicBoolean(false)
    private val disabled = AtomicBoolean(false)
    /**
     * Being lateinit, reading these before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var seqIdGenerator: IdGenerator
    private lateinit var clock: Clock
    private lateinit var dispatcher: CarpDispatcher

    private val pendingItems: LinkedList<CarpComponent> = LinkedList()
    private val maxPending = getConfig().maxPendingCount

    private var listeners: List<CarpListener> = listOf()

    internal fun onError(throwable: Throwable) {
    }

    fun logItem(item: CarpComponent?) {
        if (disabled.get()) {
            return
        }

        val idNumber = seqIdGenerator.next()
        // The id joins the sequence number and the time, for example 42 at 1700 gives "42-1700".
        val id = "$idNumber-${clock.currentTimeMillis()}"

    }

    fun flush() {
        if (pendingItems.isEmpty()) {
            return
        }

        synchronized(pendingItems) {
            pendingItems.toList().forEach {
                logItem(it)
            }
            pendingItems.clear()
        }
    }


    private fun enqueueItem(item: CarpComponent) {
        synchronized(pendingItems) {
            // With maxPending of 3 and three queued items, a fourth pops the oldest before being
            // appended.
            if (pendingItems.size >= maxPending) {
                val droppedItem = pendingItems.pop()
                CarpLogger.e("Carp is not initialized yet! Drop log item. (url: ${droppedItem.url})")
            }
            pendingItems.addLast(item)
        }
    }
}
