/*
 * Accepts event serializers from any thread and runs them on one worker thread, which appends the
 * resulting events to the queue and drives uploads. Uploading is a self-continuing chain guarded
 * by a flag. A batch is drawn from the queue through the batch controller and sent with a rising
 * sequence number. On completion it is either retried after the strategy's delay or acknowledged,
 * and then the next batch is tried. With no full batch ready, the chain idles or schedules a
 * delayed forced flush, and the next handled event restarts it.
 */
package com.cytavel.octopus.android.internal

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import provider.ContextProvider

internal class DefaultRawEventReceiver(
    private val name: String,
    private val eventQueue: EventQueue,
    private val batchController: BatchController,
    private val uploadRetryStrategy: UploadRetryStrategy,
    private val uploader: DataUploader,
    private val contextProvider: ContextProvider,
    private val maxPending: Long = 1000,
    private val flushDelayMillis: Long = 10000
) : EventReceiver {
    
    /**
     * Counts events posted but not yet handled; with the default maxPending of 1000, a post at
     * 1000 still passes the check, so up to 1001 can wait.
     */
    @Volatile
    private var pendingCount: Long = 0
    
    /**
     * One thread means the tasks it runs never overlap, which the unsynchronized fields below rely
     * on.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(::newWorkerThread)

    /**
     * True when no upload chain is waiting; it starts true, so the first handled event starts a
     * chain.
     */
    private var flushPending: Boolean = true
    /**
     * Callbacks that captured an older flag stop at the isSet check once renewFlag clears it.
     */
    private var pendingFlag = FlushFlag()

    /**
     * Kept across retries so the same batch is resent; it is cleared only after acknowledgement.
     */
    private var currentBatch: List<SerializedEvent>? = null
    private var batchSequence = 0L

    @Volatile
    private var closed = false

    private fun newWorkerThread(runnable: Runnable): Thread {
        return Thread(runnable, "octopus-$name-worker").apply {
            priority = Thread.NORM_PRIORITY
            isDaemon = false
        }
    }
    
    override fun post(serializer: (EventContext) -> SerializedEvent?) {
        if (closed || pendingCount > maxPending) return
        try {
            pendingCount++
            executor.submit { handleEvent(serializer) }
        } catch (e: RejectedExecutionException) {
            // Undoes the increment when the executor refuses the task, so the count stays equal to
            // tasks actually queued.
            pendingCount--
        }
    }

    private fun handleEvent(serializer: (EventContext) -> SerializedEvent?) {
        pendingCount--
        val event = serializer(contextProvider.getContext())
        // A null result queues nothing and starts no chain.
        if (event != null) {
            eventQueue.add(event)
            if (flushPending) {
                renewFlag()
            }
        }
    }

    // Pulls queued events into the batch controller until a batch is ready; when the
    // queue is drained and forceBatch is set, whatever has been collected is taken as a batch.
    private fun prepareBatch(forceBatch: Boolean) {
        if (currentBatch == null) {
            while (true) {
                val peek = eventQueue.peek()
                if (peek == null) {
                    if (forceBatch) {
                        // Forced collection passes no event and zero to take whatever the
                        // controller holds.
                        currentBatch = batchController.collect(null, 0, true)
                    }
                    break
                } else {
                    val batch = batchController.collect(peek.first, peek.second)
                    // The event leaves the queue only after the controller has taken it.
                    eventQueue.poll()
                    if (batch != null) {
                        currentBatch = batch
                        break
                    }
                }
            }
        }
    }

    // Invalidates the previous upload chain and starts a new one.
    private fun renewFlag() {
        pendingFlag.set(false)
        pendingFlag = FlushFlag()
        uploadCurrentBatch(pendingFlag)
    }

    private fun uploadCurrentBatch(flag: FlushFlag, forceBatch: Boolean = false) {
        if (!flag.isSet || closed) return
        if (currentBatch == null) {
            prepareBatch(forceBatch)
        }
        flushPending = currentBatch == null
        val batch = currentBatch
        // Events are collected but do not form a batch: with the default delay, a forced attempt
        // runs 10000 ms later under the same flag.
        if (flushPending && batchController.size() > 0) {
            executor.scheduleDelayed(flushDelayMillis, TimeUnit.MILLISECONDS) {
                uploadCurrentBatch(flag, true)
            }
        } else if (batch != null) {
            val seq = ++batchSequence
            uploader.upload(batch, seq) { batchId, retryCount, error ->
                executor.submitTask {
                    // Ignore results of batches that are no longer current
                    if (batchId == batchSequence) {
                        // Retrying leaves currentBatch set, so the later call resends it under a
                        // new sequence number.
                        if (uploadRetryStrategy.shouldRetry(retryCount, error)) {
                            val wait = uploadRetryStrategy.nextDelay()
                            executor.scheduleDelayed(wait, TimeUnit.MILLISECONDS) {
                                uploadCurrentBatch(flag)
                            }
                        } else {
                            eventQueue.acknowledge()
                            // Clearing the batch lets the submitted call prepare the next one.
                            currentBatch = null
                            executor.submitTask { uploadCurrentBatch(flag) }
                        }
                    }
                }
            }
        }
    }

    companion object
}
