/*
 * Formats a throwable as text, with one "at" line per frame, and follows its cause chain. Each
 * thread reuses its own StringBuilder for this.
 */
package app.log.trace

object StackTraceFormatter {
    /**
     * The 1024-char builder is kept per thread, so concurrent callers never share a buffer.
     */
    private val builderCache = object : ThreadLocal<StringBuilder>() {
        override fun initialValue() = StringBuilder(1024)
    }

    fun StringBuilder.appendStackTrace(t: Throwable) {
        val buffer = builderCache.get() ?: return
        try {
            buffer.clear()
            appendTrace(t, buffer)
            append(buffer)
        } finally {
            // Clearing in finally keeps old trace text from staying in the cached buffer, even if
            // formatting throws.
            buffer.setLength(0)
        }
    }

    private fun appendTrace(e: Throwable, builder: StringBuilder) {
        builder.append(e.toString()).append('\n')
        for (stackTrace in e.stackTrace) {
            builder.append("\tat ").append(stackTrace).append('\n')
        }
        // Recurses down the cause chain. An A caused by B prints A's frames, then "Caused by: "
        // and B's frames.
        e.cause?.let { cause ->
            builder.append("Caused by: ")
            appendTrace(cause, builder)
        }
    }
}
