/*
 * Signals failure to prepare the mapped log file, built from either a message or a cause.
 */
package com.bramenia.android.common.log.offline

internal class MapFileException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
