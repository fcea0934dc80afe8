/*
 * Single-method interface that receives one string to write out.
 */
package com.bramenia.android.uni.logger;

public interface LogWriter {

    void write(String logcat);
}
