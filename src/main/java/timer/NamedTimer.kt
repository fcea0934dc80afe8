/*
 * Names the timer's thread with the same rule as NamedThread.makeThreadName, minus the null case;
 * "Poll" with prefix "Sync" gives "Sync#Poll".
 */
package timer

import java.util.Timer

/**
 * A [Timer] whose thread name carries the class that created it, so the thread can be told apart
 * in thread dumps. A name that already starts with the zero-width mark is kept as it is.
 */
class NamedTimer(name: String, isDaemon: Boolean, prefix: String) :
    Timer(if (name.startsWith(MARK)) name else "$prefix#$name", isDaemon) {

    private companion object {
        const val MARK = "\u200b"
    }
}
