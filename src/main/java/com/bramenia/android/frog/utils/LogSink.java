package com.bramenia.android.frog.utils;

/**
 * 日志打印的Sink，将日志打印的动作委托给Sink进行 <br>
 */

public interface LogSink {
    /**
     * 打印Warning日志
     */
    void warning(String message);

    /**
     * 打印Info日志
     */
    void info(String message);

    /**
     * 打印Error日志
     */
    void error(String message);
}
