package com.vallenix.engine.sdk.api;

/**
 * 媒体播放回调, registered with the native engine.
 */
public interface MediaPlayerCallback {
}
