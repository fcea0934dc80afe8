package com.vallenix.engine.sdk.api;

/**
 * TV 引擎回调, registered with the native engine.
 */
public interface TvEngineCallback {
}
