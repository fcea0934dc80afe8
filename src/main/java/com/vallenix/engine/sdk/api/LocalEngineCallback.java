package com.vallenix.engine.sdk.api;

/**
 * 本地引擎回调, registered with the native engine.
 */
public interface LocalEngineCallback {
}
