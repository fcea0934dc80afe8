/*
 * One-method listener that gets each log line as a finished string.
 */
package com.vallenix.engine.common;

/**
 * Receives engine log lines to be written to the local log file.
 */
public interface LogToLocalCallback {
    void onLogMessage(String message);
}
