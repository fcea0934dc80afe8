/*
 * Listeners run in registration order on the reporting thread. The copy-on-write list lets
 * register run during a report, and a repeated registration is ignored.
 */
package errors

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands caught errors that the app goes on from to the registered listeners (the crash reporter).
 */
object ErrorReporter {

    private val listeners = CopyOnWriteArrayList<ErrorListener>()

    @JvmStatic
    fun register(listener: ErrorListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun report(e: Throwable) {
        listeners.forEach { it.onError(e) }
    }
}
