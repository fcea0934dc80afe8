/*
 * ChromeClientWrapper calls this before its delegate, with the same message object.
 */
package app.webconsole

import com.tencent.smtt.export.external.interfaces.ConsoleMessage

/**
 * Receives each console line of the page.
 */
interface ConsoleMessageListener {
    fun onConsoleMessage(consoleMessage: ConsoleMessage)
}
