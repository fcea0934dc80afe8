/*
 * Buffers messages in a FIFO queue while not ready and passes them, in arrival order, to the
 * subclass's sendMessage once setReady(true) is called; while ready, enqueueMessage sends
 * directly, and setReady(false) resumes buffering.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import app.log2.AppLog
import java.util.LinkedList
import java.util.Queue

/**
 * 未就绪时缓存消息，就绪后依次发送
 */
abstract class MessageCache<T : Any>(val logTag: String) {
    companion object

    private val messageQueue: Queue<T> = LinkedList()
    private var isReady = false

    fun clearMessages() {
        messageQueue.clear()
    }

    abstract fun sendMessage(message: T)

    fun enqueueMessage(message: T) {
        if (isReady) {
            AppLog.debug(logTag, "MessageCache: Sending message directly")
            sendMessage(message)
        } else {
            messageQueue.offer(message)
            val size = messageQueue.size
            // Fifty is only a logging threshold; the queue has no limit and keeps growing past it.
            if (size <= 50) {
                AppLog.info(logTag, "MessageCache: Message cached, cache size=$size")
            } else {
                AppLog.warn(logTag, "MessageCache: Message cached, Cache size exceeded threshold! Current size=$size")
            }
        }
    }

    fun setReady(ready: Boolean) {
        AppLog.info(logTag, "MessageCache: isReady= $isReady -> $ready")
        isReady = ready
        if (isReady) {
            AppLog.info(logTag, "MessageCache: Sending cached messages, size=${messageQueue.size}")
            // Drains in FIFO order on each setReady(true) call; if sendMessage throws, the
            // messages not yet polled stay queued.
            while (messageQueue.isNotEmpty()) {
                val message = messageQueue.poll()
                message?.let { sendMessage(it) }
            }
        }
    }
}
