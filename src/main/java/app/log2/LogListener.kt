/*
 * Receives each logged message by level; onDebug has an empty default, so implementers may skip
 * it.
 */
package app.log2

interface LogListener {
    fun onInfo(tag: Any, msg: Any?, throwable: Throwable?)
    fun onWarn(tag: Any, msg: Any?, throwable: Throwable?)
    fun onError(tag: Any, msg: Any?, throwable: Throwable?)
    fun onDebug(tag: Any, msg: Any?, throwable: Throwable?) {}
}
