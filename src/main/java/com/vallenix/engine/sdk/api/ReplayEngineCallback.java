package com.vallenix.engine.sdk.api;

/**
 * 回放引擎回调, registered with the native engine.
 */
public interface ReplayEngineCallback {
}
