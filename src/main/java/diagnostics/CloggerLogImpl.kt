/*
 * Forwards info, warn and error log calls to a fresh CloggerImpl each time. Level, message, tag
 * and exception are attached as extras and logged under the event name LogI, while debug calls
 * fall back to the LogListener default.
 */
package diagnostics

import app.log2.LogListener
import com.vallenix.horizon.service_impl.clog.CloggerImpl

class CloggerLogImpl : LogListener {
    override fun onDebug(tag: Any, msg: Any?, e: Throwable?) {
        super.onDebug(tag, msg, e)
    }

    override fun onInfo(tag: Any, msg: Any?, e: Throwable?) {
        // msg and e go through toString, so a null value is recorded as the text "null".
        CloggerImpl()
            .extra("level", "info")
            .extra("log.type", "common")
            .extra("log.message", msg.toString())
            .extra("tag", tagFor(tag))
            .extra("exception", e.toString())
            .log("LogI")
    }

    override fun onWarn(tag: Any, msg: Any?, e: Throwable?) {
        CloggerImpl()
            .extra("level", "waring")
            .extra("log.type", "common")
            .extra("log.message", msg.toString())
            .extra("tag", tagFor(tag))
            .extra("exception", e.toString())
            .log("LogI")
    }

    override fun onError(tag: Any, msg: Any?, e: Throwable?) {
        CloggerImpl()
            .extra("level", "error")
            .extra("log.type", "common")
            .extra("log.message", msg.toString())
            .extra("tag", tagFor(tag))
            .extra("exception", e.toString())
            .log("LogI")
    }

    /**
     * Strings are used as given, classes by simple name, and other objects by their runtime
     * class's simple name; for example, tagFor("Net") gives horizon-log-Net.
     */
    fun tagFor(any: Any): String {
        val name = when (any) {
            is String -> any
            is Class<*> -> any.simpleName
            else -> any.javaClass.simpleName
        }
        return "horizon-log-$name"
    }

    companion object
}
