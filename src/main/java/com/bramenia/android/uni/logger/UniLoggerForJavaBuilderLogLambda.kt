package com.bramenia.android.uni.logger

/**
 * Typed to return Unit?, so invoke always yields null after applying the tags.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderLogLambda(private val logCategories: LogCategories): (LogEntry) -> Unit? {
    // Replays every collected builder action onto the entry.
    override fun invoke(entry: LogEntry): Unit? {
        // Tags run in listTags order; an empty list leaves the entry unchanged.
        LogCategories.listTags(logCategories).forEach {
            it.invoke(entry)
        }
        return null
    }
}
