/*
 * Receives SDK log lines, either as plain text or with a map of parameters.
 */
package com.velvovan.engine.api;

import java.util.HashMap;

/**
 * 模块引擎SDK日志回调, given to YLInit.init.
 */
public interface YLLogCallback {
    void onLogMessage(String message);

    void onLogMessage(String message, HashMap<?, ?> params);
}
