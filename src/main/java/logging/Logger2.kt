/*
 * Every method ends in one AppLog call. The letter and word names of a level are interchangeable,
 * and the event methods turn a route and its params into one info line under "event".
 */
package logging

import app.log2.AppLog

/**
 * The app log under the name the feature code calls. Each level hands on to [AppLog]; an event (a
 * route with its params) is written at info level under the "event" tag.
 */
object Logger2 {

    @JvmStatic
    fun d(tag: String, msg: String?, throwable: Throwable? = null) = AppLog.logDebug(tag, msg, throwable)

    @JvmStatic
    fun debug(tag: String, msg: String?, throwable: Throwable? = null) = d(tag, msg, throwable)

    @JvmStatic
    fun info(tag: String, msg: String?, throwable: Throwable? = null) = AppLog.logInfo(tag, msg, throwable)

    @JvmStatic
    fun l(tag: String, msg: String?) = info(tag, msg)

    /**
     * log("a", "b") resolves here rather than to the event log, because the event log's second
     * parameter is a Map; log("/a") with one argument reaches the event log.
     */
    @JvmStatic
    fun log(tag: String, msg: String?) = info(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?, throwable: Throwable? = null) = AppLog.logWarn(tag, msg, throwable)

    @JvmStatic
    fun warning(tag: String, msg: String?, throwable: Throwable? = null) = warn(tag, msg, throwable)

    @JvmStatic
    fun e(tag: String, msg: String?, throwable: Throwable? = null) = AppLog.logError(tag, msg, throwable)

    @JvmStatic
    fun error(tag: String, msg: String?, throwable: Throwable? = null) = e(tag, msg, throwable)

    /**
     * Logs the event [route] with [params], e.g. "/classroom/enter {roomId=1}". [immediate] events
     * are the ones the caller wants out first; the app log writes every entry at once.
     */
    @JvmStatic
    @JvmOverloads
    fun log(route: String, params: Map<String, Any?> = emptyMap(), immediate: Boolean = false) {
        // Empty params give the bare route, e.g. "/classroom/exit", with no trailing space or
        // braces.
        AppLog.logInfo(EVENT_TAG, if (params.isEmpty()) route else "$route $params", null)
    }

    /**
     * logEvent and report always log with immediate left false.
     */
    @JvmStatic
    fun logEvent(route: String, params: Map<String, Any?> = emptyMap()) = log(route, params)

    @JvmStatic
    fun report(route: String, params: Map<String, Any?> = emptyMap()) = log(route, params)

    private const val EVENT_TAG = "event"
}

/**
 * The app log at error level, for callers that log with a plain function.
 */
fun appLogE(tag: String, msg: String?) = Logger2.e(tag, msg)
