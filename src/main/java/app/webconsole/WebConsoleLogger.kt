/*
 * Handles web page console messages. Every error or warning goes to the app log as a one-line
 * description. Errors and warnings that mention webgl are also sent to the CLogger service as a
 * string property map. onConsoleMessage is the entry point: the two predicates select messages,
 * describeMessage formats the log line, and levelToString with logToCLogger builds and sends the
 * report. No state is kept between messages.
 */
package app.webconsole

import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.base.extensions.getAppLog
import com.tencent.smtt.export.external.interfaces.ConsoleMessage

class WebConsoleLogger : ConsoleMessageListener {
    companion object

    fun isErrorOrWarning(consoleMessage: ConsoleMessage): Boolean {
        val level = consoleMessage.messageLevel()
        return (level == ConsoleMessage.MessageLevel.ERROR ||
                level == ConsoleMessage.MessageLevel.WARNING)
    }

    /**
     * The match is case-insensitive, so "WebGL" and "WEBGL" both qualify; a null message is
     * treated as empty and never matches.
     */
    fun isWebGlError(consoleMessage: ConsoleMessage): Boolean {
        val level = consoleMessage.messageLevel()
        return (level == ConsoleMessage.MessageLevel.ERROR ||
                level == ConsoleMessage.MessageLevel.WARNING) &&
                (consoleMessage.message() ?: "").contains("webgl", ignoreCase = true)
    }

    /**
     * Every level other than ERROR and WARNING maps to "info".
     */
    fun levelToString(level: ConsoleMessage.MessageLevel): String {
        return when (level) {
            ConsoleMessage.MessageLevel.ERROR -> "error"
            ConsoleMessage.MessageLevel.WARNING -> "waring"
            else -> "info"
        }
    }

    fun logToCLogger(consoleMessage: ConsoleMessage) {
        try {
            val level = levelToString(consoleMessage.messageLevel())
            val message = consoleMessage.message() ?: ""
            val sourceId = consoleMessage.sourceId() ?: ""
            val lineNumber = consoleMessage.lineNumber()

            // The message is cut to its first 500 characters, a null sourceId becomes empty, and
            // the line number is stored as text because the map holds only strings.
            val props = mutableMapOf<String, String>().apply {
                put("level", level)
                put("message", message.take(500))
                put("sourceId", sourceId)
                put("lineNumber", lineNumber.toString())
            }.toMap()
            DPServiceProvider.getInstance<CLogger>().log(props, "key/webview/console")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun describeMessage(consoleMessage: ConsoleMessage): String {
        return "level: [${consoleMessage.messageLevel()}], " +
                "message: [${consoleMessage.message() ?: ""}], " +
                "source: [${consoleMessage.sourceId() ?: ""}], " +
                "line: [${consoleMessage.lineNumber()}]"
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage) {
        if (isErrorOrWarning(consoleMessage)) {
            // Errors and warnings alike are written at info level of the app log.
            getAppLog().i(describeMessage(consoleMessage))
        }
        // A WebGL match is always an error or warning too, so such a message is both logged above
        // and reported here.
        if (isWebGlError(consoleMessage)) {
            logToCLogger(consoleMessage)
        }
    }

}
