/*
 * Example: stamp 1000 and duration 500 are not yet expired at 1500, but are at 1501.
 */
package expiry

/**
 * Age checks for cached entries.
 */
object LogEntry {
    /**
     * True once more than [durationMillis] have passed since [timestamp].
     */
    @JvmStatic
    fun isExpired(timestamp: Long, durationMillis: Long): Boolean {
        return System.currentTimeMillis() - timestamp > durationMillis
    }
}
