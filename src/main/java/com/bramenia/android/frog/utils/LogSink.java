package com.bramenia.android.frog.utils;

/**
 * 日志打印的Sink，将日志打印的动作委托给Sink进行 <br>
 */

public interface LogSink {
    /**
     * 打印Debug日志
     */
    void logDebug(String message);

    /**
     * 打印Info日志
     */
    void logInfo(String message);

    /**
     * 打印Error日志
     */
    void logError(String message);
}
