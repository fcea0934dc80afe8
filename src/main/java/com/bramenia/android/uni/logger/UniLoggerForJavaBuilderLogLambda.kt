package com.bramenia.android.uni.logger

/**
 * Typed to return Unit?, so invoke always yields null after applying the tags.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderLogLambda(private val logCategories: LogCategories): (LogEntry) -> Unit? {
    // Replays every collected builder action onto the entry.
    override fun invoke(entry: LogEntry): Unit? {
        // Tags run in listTags order; an empty list leaves the entry unchanged.
        // The list is raw; its items are the builder's (LogEntry) -> Unit actions.
        LogCategories.listTags(logCategories).forEach {
            @Suppress("UNCHECKED_CAST")
            (it as (LogEntry) -> Unit).invoke(entry)
        }
        return null
    }
}
