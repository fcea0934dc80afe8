package com.vallenix.engine.sdk.api;

/**
 * 语音活动检测回调, registered with the native engine.
 */
public interface AudioVadStatusCallback {
}
