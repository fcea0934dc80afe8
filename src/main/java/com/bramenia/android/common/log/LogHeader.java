/*
 * Supplies a single long timestamp for each log header.
 */
package com.bramenia.android.common.log;

/**
 * 日志头部信息
 */
public interface LogHeader {
    long getTimestamp();
}
