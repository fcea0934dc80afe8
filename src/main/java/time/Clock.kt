/*
 * A fun interface, so a lambda returning a Long can serve as a Clock.
 */
package time

/**
 * Source of the timestamps that the log pipelines stamp on their entries, in epoch milliseconds.
 */
fun interface Clock {
    fun now(): Long
}
