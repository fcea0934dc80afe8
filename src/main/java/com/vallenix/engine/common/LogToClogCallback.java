/*
 * One-method listener that gets the whole CLogData record rather than a formatted line.
 */
package com.vallenix.engine.common;

import com.vallenix.engine.client.executor.LogExecutor;

/**
 * Receives each engine log record that LogExecutor handles, for the app's own log.
 */
public interface LogToClogCallback {
    void onLogMessage(LogExecutor.CLogData data);
}
