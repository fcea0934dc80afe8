/*
 * onError runs on whichever thread called ErrorReporter.report.
 */
package errors

/**
 * Receives every error handed to [ErrorReporter].
 */
interface ErrorListener {
    fun onError(e: Throwable)
}
