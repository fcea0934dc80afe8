package com.vallenix.engine.sdk.api;

/**
 * 直播引擎回调, registered with the native engine.
 */
public interface LivePlayEngineCallback {
}
