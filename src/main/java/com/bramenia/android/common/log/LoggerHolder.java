/*
 * Keeps one process-wide LogCallback in a static field that every instance reads and replaces.
 */
package com.bramenia.android.common.log;

public final class LoggerHolder {
    public static LogCallback logger;
    public static final LoggerHolder INSTANCE = new LoggerHolder();

    public final LogCallback getLogger() {
        return logger;
    }

    public final void setLogger(LogCallback logger) {
        LoggerHolder.logger = logger;
    }
}
