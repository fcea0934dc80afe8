/*
 * Bounded FIFO buffer that holds log data until drainTo runs; after that, stashData refuses new
 * items. Producers call stashData, and the initializer calls drainTo to replay the buffer.
 */
package com.bramenia.android.frog

import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.util.LinkedList

/**
 * stash [FrogData] in a FIFO queue if FrogInner is not yet initialized
 */
class FrogStash(private val capacity: Int) {

    private val pendingData = LinkedList<FrogData>()
    private var initialized = false

    /**
     * The block receives the live list, not a copy, and must finish with it before returning,
     * because the list is cleared right after.
     */
    fun drainTo(block: (restore: List<FrogData>) -> Unit) {
        synchronized(this) {
            block(pendingData)
            pendingData.clear()
            this.initialized = true
        }
    }

    fun stashData(data: FrogData): Boolean {
        // Checked again under the lock, so no data is stashed after a concurrent drain.
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    // Evicts the oldest items until there is room: with capacity 20 and 20 queued,
                    // one is dropped before the new one is added.
                    while (pendingData.size >= capacity) {
                        pendingData.pollFirst().let { droppedData ->
                            FrogDebugLogger.error("Frog has not been initialized yet! Drop incoming item.") {
                                appendFrog(droppedData)
                            }
                        }
                    }
                    pendingData.addLast(data)
                    FrogDebugLogger.warning("Frog has not been initialized yet! Stash current item.") {
                        appendFrog(data)
                    }
                    return true
                }
            }
        }
        return false
    }
}
