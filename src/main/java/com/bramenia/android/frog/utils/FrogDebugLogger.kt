/*
 * Formats frog events for debugging and hands them to a replaceable sink, doing nothing until
 * configure turns it on. Each error, info or warning call runs its optional block on a fresh
 * Builder. The block gathers frogs from packets, data objects or protos, plus stack traces. The
 * object-wide verbose flag and urlFilter decide how each frog is written and which ones are kept.
 * If frogs were given but the filter dropped every one, the message is skipped. Otherwise the
 * message and the builder text are joined with a newline and sent to the sink.
 */
package com.bramenia.android.frog.utils

import android.util.Log
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.proto.`FrogProto$BatchFrog` as BatchFrog
import com.bramenia.android.frog.proto.`FrogProto$Frog` as Frog
import com.bramenia.android.frog.proto.`FrogProto$SessionId` as SessionId

object FrogDebugLogger {

    private var enabled: Boolean = false
    private var verbose: Boolean = false
    /**
     * When not null, only frogs whose url exactly matches an entry in this list are written; null
     * keeps every frog.
     */
    private var urlFilter: List<String>? = null
    private var logger: LogSink = LogcatFrogLogger()

    fun configure(enabled: Boolean, verbose: Boolean = false, urlFilter: List<String>? = null, logger: LogSink? = null) {
        this.enabled = enabled
        this.verbose = verbose
        this.urlFilter = urlFilter
        // A null logger keeps the current sink, so callers can change the flags without replacing
        // it.
        this.logger = logger ?: this.logger
    }

    fun error(message: String, function: (Builder.() -> Unit)? = null) {
        log(logger::error, message, function)
    }

    fun info(message: String, function: (Builder.() -> Unit)? = null) {
        log(logger::info, message, function)
    }

    fun warning(message: String, function: (Builder.() -> Unit)? = null) {
        log(logger::warning, message, function)
    }

    private fun log(sink: (String) -> Unit, message: String, block: (Builder.() -> Unit)?) {
        if (!enabled) return
        val (isEmpty, logText) = when (block) {
            null -> false to null
            else -> {
                Builder().also(block).build()
            }
        }
        if (isEmpty) return
        sink(listOf(message, logText).joinToString("\n"))
    }

    class Builder {

        private var received = false
        /**
         * Both buffers are created lazily, so a null dataBuffer lets build tell that no frog got
         * past the filter.
         */
        private var dataBuffer: StringBuilder? = null
        private var errorBuffer: StringBuilder? = null

        // First: frogs were given but all of them were filtered out, so nothing should be logged.
        fun build(): Pair<Boolean, String> {
            return (received && dataBuffer == null) to listOf(dataBuffer, errorBuffer).joinToString("")
        }

        private fun getDataBuffer(): StringBuilder {
            var buffer = dataBuffer
            if (buffer == null) {
                buffer = StringBuilder()
                dataBuffer = buffer
            }
            return buffer
        }

        private fun getErrorBuffer(): StringBuilder {
            var buffer = errorBuffer
            if (buffer == null) {
                buffer = StringBuilder()
                errorBuffer = buffer
            }
            return buffer
        }

        fun appendError(e: Throwable) {
            getErrorBuffer().append(Log.getStackTraceString(e)).append("\n")
        }

        fun appendPacket(packet: FrogPacket) {
            received = true
            val list = mutableListOf<Frog>()
            // Parses the packet bytes as a batch and keeps only frogs that pass the filter. A
            // batch with none left adds no text but still counts as received.
            BatchFrog.parseFrom(packet.data).frogsList.forEach {
                urlFilter?.let { filter ->
                    if (!filter.contains(it.url)) return@forEach
                }
                list.add(it)
            }
            if (list.isEmpty()) return
            getDataBuffer().append(list.joinToString("\n") { toReadable(it) }).append("\n")
        }

        fun appendFrog(data: FrogData) {
            // Received is set before filtering, so a frog that the filter drops still makes build
            // report the message as empty.
            received = true
            urlFilter?.let {
                if (!it.contains(data.url)) return
            }
            getDataBuffer().append(toReadable(data.toFrogProto())).append("\n")
        }

        fun appendFrog(proto: Frog) {
            received = true
            urlFilter?.let {
                if (!it.contains(proto.url)) return
            }
            getDataBuffer().append(toReadable(proto)).append("\n")
        }

        private fun toReadable(frog: Frog): String {
            // The short form shows only url and seq_id. The verbose form prints a map of the fixed
            // fields, optional fields only when set, then the custom extend pairs. A custom pair
            // whose key is the same as a fixed field, such as url, replaces that field's value.
            return if (!verbose) {
                "url: ${frog.url}, seq_id: ${frog.seqId}"
            } else mutableMapOf<String, String>().apply {
                put("timestamp", frog.timestamp.toString())
                put("seq_id", frog.seqId.toString())
                put("url", frog.url)
                put("event_id", frog.eventId.toString())
                if (frog.hasUserId()) put("user_id", frog.userId.toString())
                if (frog.hasRefPage()) put("ref_page", frog.refPage)
                if (frog.hasDuration()) put("duration", frog.duration.toString())
                if (frog.hasKeyFrom()) put("key_from", frog.keyFrom)
                if (frog.sessionIdCount > 0) put(
                    "session_id",
                    frog.sessionIdList.joinToString(separator = ",", prefix = "[", postfix = "]", transform = ::readableSessionId)
                )
                frog.customExtendList.forEach { pair ->
                    put(pair.key, pair.value)
                }
            }.toString()
        }

    }

}

/**
 * Writes one session id as key:value; for example, key a with value b gives a:b.
 */
private fun readableSessionId(sessionId: SessionId): String = "${sessionId.key}:${sessionId.value}"
