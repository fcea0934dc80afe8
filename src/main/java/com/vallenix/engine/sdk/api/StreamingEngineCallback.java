package com.vallenix.engine.sdk.api;

/**
 * 推流引擎回调, registered with the native engine.
 */
public interface StreamingEngineCallback {
}
