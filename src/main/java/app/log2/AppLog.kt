package app.log2

import android.util.Log

/**
 * Log class, used as global logger.
 */
object AppLog {
    /**
     * This flag gates logcat output for debug and info only. Warn and error always print, and the
     * listener is told either way.
     */
    var enabled = true

    /**
     * The listener gets every call at every level, even when enabled is false.
     */
    var listener: LogListener? = null

    /**
     * Prints a log message at debug level.
     *
     * @param obj   The object used as a tag, must be a [String], [Class]
     *              or other objects
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun debug(obj: Any, msg: Any?) {
        logDebug(obj, msg, null)
    }

    /**
     * Prints a log message at debug level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be logged.
     */
    @JvmStatic
    fun debugThrowable(obj: Any, th: Throwable?) {
        logDebug(obj, null, th)
    }

    /**
     * Prints a log message at debug level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be logged.
     */
    @JvmStatic
    fun logDebug(obj: Any, msg: Any?, th: Throwable?) {
        if (enabled) {
            if (th != null) {
                Log.d(tagFor(obj), msg.string(), th)
            } else {
                Log.d(tagFor(obj), msg.string())
            }
        }
        // This runs outside the enabled check, so the listener still sees suppressed debug
        // messages. It receives the raw tag object and message rather than the formatted strings.
        listener?.onDebug(obj, msg, th)
    }

    /**
     * Prints a log message at error level.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun error(obj: Any, msg: Any?) {
        logError(obj, msg, null)
    }

    /**
     * Prints a log message at error level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be log.
     */
    @JvmStatic
    fun errorThrowable(obj: Any, th: Throwable?) {
        logError(obj, null, th)
    }

    /**
     * Prints a log message at error level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be log.
     */
    @JvmStatic
    fun logError(obj: Any, msg: Any?, th: Throwable?) {
        // Error level ignores enabled and always reaches logcat.
        if (th != null) {
            Log.e(tagFor(obj), msg.string(), th)
        } else {
            Log.e(tagFor(obj), msg.string())
        }
        listener?.onError(obj, msg, th)
    }

    /**
     * Prints a log message at info level.
     *
     * @param obj   The object used as a tag, must be a [String], [Class]
     *              or other objects
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun info(obj: Any, msg: Any?) {
        logInfo(obj, msg, null)
    }

    /**
     * Prints a log message at info level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be logged.
     */
    @JvmStatic
    fun logInfo(obj: Any, msg: Any?, th: Throwable?) {
        if (enabled) {
            if (th != null) {
                Log.i(tagFor(obj), msg.string(), th)
            } else {
                Log.i(tagFor(obj), msg.string())
            }
        }
        // As with debug, the listener is called even when enabled is false.
        listener?.onInfo(obj, msg, th)
    }

    /**
     * Prints a log message at warning level.
     *
     * @param obj   The object used as a tag, must be a [String], [Class]
     *              or other objects
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun warn(obj: Any, msg: Any?) {
        logWarn(obj, msg, null)
    }

    /**
     * Prints a log message at warning level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be logged.
     */
    @JvmStatic
    fun warnThrowable(obj: Any, th: Throwable?) {
        logWarn(obj, null, th)
    }

    /**
     * Prints a log message at warning level along with a throwable.
     *
     * @param obj The object used as a tag, must be a [String], [Class]
     *            or other objects
     * @param th  The throwable to be logged.
     */
    @JvmStatic
    fun logWarn(obj: Any, msg: Any?, th: Throwable?) {
        // Warn level ignores enabled and always reaches logcat.
        if (th != null) {
            Log.w(tagFor(obj), msg.string(), th)
        } else {
            Log.w(tagFor(obj), msg.string())
        }
        listener?.onWarn(obj, msg, th)
    }

    /**
     * Every tag gets the "solar-log-" prefix. For example, the String "Net" gives "solar-log-Net",
     * and an instance of class Foo or Foo::class.java both give "solar-log-Foo". An anonymous
     * class has an empty simpleName, which leaves only the prefix.
     */
    fun tagFor(obj: Any) = "solar-log-" + when (obj) {
        is String -> obj
        is Class<*> -> obj.simpleName
        else -> obj.javaClass.simpleName
    }
}

/**
 * A null message is logged as the text "null", so the logcat calls always get a non-null string.
 */
private inline fun Any?.string() = this?.toString() ?: "null"
