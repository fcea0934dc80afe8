// Stand-in for Tencent X5's ConsoleMessage (X5 is not served): the page's console line, as
// android.webkit.ConsoleMessage gives it.
package com.tencent.smtt.export.external.interfaces;

public class ConsoleMessage {

    public enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    private final android.webkit.ConsoleMessage message;

    public ConsoleMessage(android.webkit.ConsoleMessage message) {
        this.message = message;
    }

    public MessageLevel messageLevel() {
        return MessageLevel.valueOf(message.messageLevel().name());
    }

    public String message() {
        return message.message();
    }

    public String sourceId() {
        return message.sourceId();
    }

    public int lineNumber() {
        return message.lineNumber();
    }
}
