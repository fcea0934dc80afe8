package com.vallenix.engine.sdk.api;

/**
 * 演唱时间回调, registered with the native engine.
 */
public interface AudioSingingTimeCallback {
}
