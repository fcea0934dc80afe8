package com.vallenix.engine.sdk.api;

/**
 * 音频设备错误回调, registered with the native engine.
 */
public interface AudioDeviceErrorCallback {
}
